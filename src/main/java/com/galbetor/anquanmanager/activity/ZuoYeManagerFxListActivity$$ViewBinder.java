/*
 * Looks up each view of the screen by its resource id in the given source, casts it to the type of
 * its field and stores it on the activity. It then returns an unbinder that later sets those same
 * fields back to null. bind fills eighteen fields in a fixed order. The unbinder keeps the target
 * only until its first unbind call.
 */
package com.galbetor.anquanmanager.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anquanmanager.R;

public class ZuoYeManagerFxListActivity$$ViewBinder<T extends com.galbetor.anquanmanager.activity.ZuoYeManagerFxListActivity> implements ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when the id is absent from the
   * source, so binding stops at the first missing view. castView then casts the found view to the
   * declared type of the field.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.ll_back = finder.castView(finder.findRequiredView(source, R.id.ll_back, "field 'll_back'"), R.id.ll_back, "field 'll_back'");
    target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    target.pull_to_refresh = finder.castView(finder.findRequiredView(source, R.id.pull_to_refresh, "field 'pull_to_refresh'"), R.id.pull_to_refresh, "field 'pull_to_refresh'");
    target.my_listview = finder.castView(finder.findRequiredView(source, R.id.my_listview, "field 'my_listview'"), R.id.my_listview, "field 'my_listview'");
    // view_nodata is declared as a plain View, so it is stored without a cast.
    target.view_nodata = finder.findRequiredView(source, R.id.view_nodata, "field 'view_nodata'");
    target.ll_record = finder.castView(finder.findRequiredView(source, R.id.ll_record, "field 'll_record'"), R.id.ll_record, "field 'll_record'");
    target.ll_yichang = finder.castView(finder.findRequiredView(source, R.id.ll_yichang, "field 'll_yichang'"), R.id.ll_yichang, "field 'll_yichang'");
    target.ll_neirong = finder.castView(finder.findRequiredView(source, R.id.ll_neirong, "field 'll_neirong'"), R.id.ll_neirong, "field 'll_neirong'");
    target.tv_record = finder.castView(finder.findRequiredView(source, R.id.tv_record, "field 'tv_record'"), R.id.tv_record, "field 'tv_record'");
    target.tv_yichang = finder.castView(finder.findRequiredView(source, R.id.tv_yichang, "field 'tv_yichang'"), R.id.tv_yichang, "field 'tv_yichang'");
    target.tv_neirong = finder.castView(finder.findRequiredView(source, R.id.tv_neirong, "field 'tv_neirong'"), R.id.tv_neirong, "field 'tv_neirong'");
    target.tv_submit = finder.castView(finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit'"), R.id.tv_submit, "field 'tv_submit'");
    target.tv_out = finder.castView(finder.findRequiredView(source, R.id.tv_out, "field 'tv_out'"), R.id.tv_out, "field 'tv_out'");
    target.tv_clear = finder.castView(finder.findRequiredView(source, R.id.tv_clear, "field 'tv_clear'"), R.id.tv_clear, "field 'tv_clear'");
    target.drawer_layout = finder.castView(finder.findRequiredView(source, R.id.drawer_layout, "field 'drawer_layout'"), R.id.drawer_layout, "field 'drawer_layout'");
    target.scrollView = finder.castView(finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
    target.my_listview1 = finder.castView(finder.findRequiredView(source, R.id.my_listview1, "field 'my_listview1'"), R.id.my_listview1, "field 'my_listview1'");
    target.ll_my = finder.castView(finder.findRequiredView(source, R.id.ll_my, "field 'll_my'"), R.id.ll_my, "field 'll_my'");
    return unbinder;
  }

  /**
   * A subclass can override this hook to return its own unbinder, for example one that also clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity between bind and unbind. A null target marks the bindings as already
   * cleared.
   */
  protected static class InnerUnbinder<T extends com.galbetor.anquanmanager.activity.ZuoYeManagerFxListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call throws because target is already null. The fields are cleared first, and the
     * reference is dropped afterwards, so the activity's views are no longer held.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind assigned. This list has to match the one in bind, or a view
     * stays referenced after unbinding.
     */
    protected void unbind(T target) {
      target.ll_back = null;
      target.tv_title = null;
      target.pull_to_refresh = null;
      target.my_listview = null;
      target.view_nodata = null;
      target.ll_record = null;
      target.ll_yichang = null;
      target.ll_neirong = null;
      target.tv_record = null;
      target.tv_yichang = null;
      target.tv_neirong = null;
      target.tv_submit = null;
      target.tv_out = null;
      target.tv_clear = null;
      target.drawer_layout = null;
      target.scrollView = null;
      target.my_listview1 = null;
      target.ll_my = null;
    }
  }
}
