/*
 * Connects the views of FengXYPAddActivity's layout to its fields and later clears them, in the
 * ButterKnife binder form. bind looks up each id in source through the Finder, casts the view to
 * the field's type and stores it on target, then returns an InnerUnbinder holding that target.
 * Calling unbind on that object nulls the same fields and drops the target, so a second call
 * throws. The ids listed here, the activity's field names and the layout must all agree.
 */
package com.galbetor.anquanmanager.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anquanmanager.R;

public class FengXYPAddActivity$$ViewBinder<T extends FengXYPAddActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup and only keeps target; createUnbinder is protected,
    // so a subclass can return its own InnerUnbinder here.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the field (the third argument) if source has no
    // view with this id, and castView uses the same text if the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'll_back'");
    target.ll_back = finder.castView(view, R.id.ll_back, "field 'll_back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_out, "field 'tv_out'");
    target.tv_out = finder.castView(view, R.id.tv_out, "field 'tv_out'");
    view = finder.findRequiredView(source, R.id.tv_view1, "field 'tv_view1'");
    target.tv_view1 = finder.castView(view, R.id.tv_view1, "field 'tv_view1'");
    view = finder.findRequiredView(source, R.id.tv_view2, "field 'tv_view2'");
    target.tv_view2 = finder.castView(view, R.id.tv_view2, "field 'tv_view2'");
    view = finder.findRequiredView(source, R.id.tv_view3, "field 'tv_view3'");
    target.tv_view3 = finder.castView(view, R.id.tv_view3, "field 'tv_view3'");
    view = finder.findRequiredView(source, R.id.tv_view4, "field 'tv_view4'");
    target.tv_view4 = finder.castView(view, R.id.tv_view4, "field 'tv_view4'");
    view = finder.findRequiredView(source, R.id.tv_view5, "field 'tv_view5'");
    target.tv_view5 = finder.castView(view, R.id.tv_view5, "field 'tv_view5'");
    view = finder.findRequiredView(source, R.id.tv_view6, "field 'tv_view6'");
    target.tv_view6 = finder.castView(view, R.id.tv_view6, "field 'tv_view6'");
    view = finder.findRequiredView(source, R.id.tv_view7, "field 'tv_view7'");
    target.tv_view7 = finder.castView(view, R.id.tv_view7, "field 'tv_view7'");
    view = finder.findRequiredView(source, R.id.tv_view8, "field 'tv_view8'");
    target.tv_view8 = finder.castView(view, R.id.tv_view8, "field 'tv_view8'");
    view = finder.findRequiredView(source, R.id.tv_view9, "field 'tv_view9'");
    target.tv_view9 = finder.castView(view, R.id.tv_view9, "field 'tv_view9'");
    view = finder.findRequiredView(source, R.id.tv_view10, "field 'tv_view10'");
    target.tv_view10 = finder.castView(view, R.id.tv_view10, "field 'tv_view10'");
    view = finder.findRequiredView(source, R.id.tv_view11, "field 'tv_view11'");
    target.tv_view11 = finder.castView(view, R.id.tv_view11, "field 'tv_view11'");
    // Only the ids listed here are bound, and they match the activity's declared fields one for
    // one, so tv_view12 and tv_view16 are never looked up.
    view = finder.findRequiredView(source, R.id.tv_view13, "field 'tv_view13'");
    target.tv_view13 = finder.castView(view, R.id.tv_view13, "field 'tv_view13'");
    view = finder.findRequiredView(source, R.id.tv_view14, "field 'tv_view14'");
    target.tv_view14 = finder.castView(view, R.id.tv_view14, "field 'tv_view14'");
    view = finder.findRequiredView(source, R.id.tv_view15, "field 'tv_view15'");
    target.tv_view15 = finder.castView(view, R.id.tv_view15, "field 'tv_view15'");
    view = finder.findRequiredView(source, R.id.tv_view17, "field 'tv_view17'");
    target.tv_view17 = finder.castView(view, R.id.tv_view17, "field 'tv_view17'");
    view = finder.findRequiredView(source, R.id.tv_view18, "field 'tv_view18'");
    target.tv_view18 = finder.castView(view, R.id.tv_view18, "field 'tv_view18'");
    view = finder.findRequiredView(source, R.id.tv_view19, "field 'tv_view19'");
    target.tv_view19 = finder.castView(view, R.id.tv_view19, "field 'tv_view19'");
    // The view with this id is cast to the activity's Mylistview field type, so in the layout it
    // must be of that class.
    view = finder.findRequiredView(source, R.id.my_listview, "field 'my_listview'");
    target.my_listview = finder.castView(view, R.id.my_listview, "field 'my_listview'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_bumen, "field 'tv_bumen'");
    target.tv_bumen = finder.castView(view, R.id.tv_bumen, "field 'tv_bumen'");
    return unbinder;
  }

  /**
   * Builds the unbinder that bind returns; the target passed in is the one whose fields unbind
   * later clears.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the bound target until unbind; a null target marks bindings that are already cleared.
   */
  protected static class InnerUnbinder<T extends FengXYPAddActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws instead of clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind set, so the activity must not use these views after
     * unbind.
     */
    protected void unbind(T target) {
      target.ll_back = null;
      target.tv_title = null;
      target.tv_out = null;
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
      target.my_listview = null;
      target.tv_time = null;
      target.tv_bumen = null;
    }
  }
}
