/*
 * Populates the detail screen's view fields by looking up each required id in the source through
 * the Finder and casting it to the field's type. It then returns an unbinder that later sets those
 * same fields back to null. The field lists in bind and in InnerUnbinder.unbind must stay in step,
 * and unbinding is allowed only once.
 */
package com.galbetor.anquanmanager.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anquanmanager.R;

/**
 * The bound on T lets a subclass of the activity reuse this binder, since it only touches fields
 * declared on FengXYPDetailActivity.
 */
public class FengXYPDetailActivity$$ViewBinder<T extends FengXYPDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder only captures the target here, so creating it before the lookups costs nothing
    // if one of them fails.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The quoted description is the text the Finder puts in its error when the id is missing or
    // the view has the wrong type.
    target.ll_back = finder.castView(finder.findRequiredView(source, R.id.ll_back, "field 'll_back'"), R.id.ll_back, "field 'll_back'");
    target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    target.tv_out = finder.castView(finder.findRequiredView(source, R.id.tv_out, "field 'tv_out'"), R.id.tv_out, "field 'tv_out'");
    target.my_listview = finder.castView(finder.findRequiredView(source, R.id.my_listview, "field 'my_listview'"), R.id.my_listview, "field 'my_listview'");
    target.tv_bumen = finder.castView(finder.findRequiredView(source, R.id.tv_bumen, "field 'tv_bumen'"), R.id.tv_bumen, "field 'tv_bumen'");
    target.tv_time = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'"), R.id.tv_time, "field 'tv_time'");
    target.tv_view1 = finder.castView(finder.findRequiredView(source, R.id.tv_view1, "field 'tv_view1'"), R.id.tv_view1, "field 'tv_view1'");
    target.tv_view2 = finder.castView(finder.findRequiredView(source, R.id.tv_view2, "field 'tv_view2'"), R.id.tv_view2, "field 'tv_view2'");
    target.tv_view3 = finder.castView(finder.findRequiredView(source, R.id.tv_view3, "field 'tv_view3'"), R.id.tv_view3, "field 'tv_view3'");
    target.tv_view4 = finder.castView(finder.findRequiredView(source, R.id.tv_view4, "field 'tv_view4'"), R.id.tv_view4, "field 'tv_view4'");
    target.tv_view5 = finder.castView(finder.findRequiredView(source, R.id.tv_view5, "field 'tv_view5'"), R.id.tv_view5, "field 'tv_view5'");
    target.tv_view6 = finder.castView(finder.findRequiredView(source, R.id.tv_view6, "field 'tv_view6'"), R.id.tv_view6, "field 'tv_view6'");
    target.tv_view7 = finder.castView(finder.findRequiredView(source, R.id.tv_view7, "field 'tv_view7'"), R.id.tv_view7, "field 'tv_view7'");
    target.tv_view8 = finder.castView(finder.findRequiredView(source, R.id.tv_view8, "field 'tv_view8'"), R.id.tv_view8, "field 'tv_view8'");
    target.tv_view9 = finder.castView(finder.findRequiredView(source, R.id.tv_view9, "field 'tv_view9'"), R.id.tv_view9, "field 'tv_view9'");
    target.tv_view10 = finder.castView(finder.findRequiredView(source, R.id.tv_view10, "field 'tv_view10'"), R.id.tv_view10, "field 'tv_view10'");
    target.tv_view11 = finder.castView(finder.findRequiredView(source, R.id.tv_view11, "field 'tv_view11'"), R.id.tv_view11, "field 'tv_view11'");
    // The ids run 1 to 11, 13 to 15 and 17 to 19; no tv_view12 or tv_view16 is looked up, so the
    // activity and layout must declare exactly this set.
    target.tv_view13 = finder.castView(finder.findRequiredView(source, R.id.tv_view13, "field 'tv_view13'"), R.id.tv_view13, "field 'tv_view13'");
    target.tv_view14 = finder.castView(finder.findRequiredView(source, R.id.tv_view14, "field 'tv_view14'"), R.id.tv_view14, "field 'tv_view14'");
    target.tv_view15 = finder.castView(finder.findRequiredView(source, R.id.tv_view15, "field 'tv_view15'"), R.id.tv_view15, "field 'tv_view15'");
    target.tv_view17 = finder.castView(finder.findRequiredView(source, R.id.tv_view17, "field 'tv_view17'"), R.id.tv_view17, "field 'tv_view17'");
    target.tv_view18 = finder.castView(finder.findRequiredView(source, R.id.tv_view18, "field 'tv_view18'"), R.id.tv_view18, "field 'tv_view18'");
    target.tv_view19 = finder.castView(finder.findRequiredView(source, R.id.tv_view19, "field 'tv_view19'"), R.id.tv_view19, "field 'tv_view19'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own InnerUnbinder that also clears its
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the activity between bind and unbind; the null check on target doubles as the record of
   * whether unbinding already happened.
   */
  protected static class InnerUnbinder<T extends FengXYPDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already nulled by the line below and fails instead of clearing
      // the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference also stops the unbinder from keeping the activity alive after it is
      // released.
      target = null;
    }

    /**
     * Mirrors the assignments in bind field for field; an overriding subclass should call this so
     * these views are released too.
     */
    protected void unbind(T target) {
      target.ll_back = null;
      target.tv_title = null;
      target.tv_out = null;
      target.my_listview = null;
      target.tv_bumen = null;
      target.tv_time = null;
      target.tv_view1 = null;
      target.tv_view2 = null;
      target.tv_view3 = null;
      target.tv_view4 = null;
      target.tv_view5 = null;
      target.tv_view6 = null;
      target.tv_view7 = null;
      target.tv_view8 = null;
      target.tv_view9 = null;
      target.tv_view10 = null;
      target.tv_view11 = null;
      target.tv_view13 = null;
      target.tv_view14 = null;
      target.tv_view15 = null;
      target.tv_view17 = null;
      target.tv_view18 = null;
      target.tv_view19 = null;
    }
  }
}
