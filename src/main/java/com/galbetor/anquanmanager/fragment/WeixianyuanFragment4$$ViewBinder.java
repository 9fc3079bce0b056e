/*
 * Binds the fragment's view fields to the views found by id in a source object, and returns an
 * unbinder that later clears those same fields. bind creates the InnerUnbinder first, then looks
 * up each id as a required view and stores it in the matching field on the target. Each view is
 * cast to its field's type, except view_nodata, which stays a plain View. The unbinder holds the
 * target until unbind nulls every bound field and drops its own reference, so it can be used only
 * once.
 */
package com.galbetor.anquanmanager.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anquanmanager.R;

public class WeixianyuanFragment4$$ViewBinder<T extends WeixianyuanFragment4> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup, so the returned unbinder always refers to this same target whose
    // fields are filled below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each id must be present in source; the description string names the field in ButterKnife's
    // error message when it is not, or when castView finds a view of the wrong type.
    view = finder.findRequiredView(source, R.id.pull_to_refresh, "field 'pull_to_refresh'");
    target.pull_to_refresh = finder.castView(view, R.id.pull_to_refresh, "field 'pull_to_refresh'");
    view = finder.findRequiredView(source, R.id.my_listview, "field 'my_listview'");
    target.my_listview = finder.castView(view, R.id.my_listview, "field 'my_listview'");
    view = finder.findRequiredView(source, R.id.view_nodata, "field 'view_nodata'");
    // view_nodata is declared as a plain View on the fragment, so the found view is assigned
    // without castView.
    target.view_nodata = view;
    view = finder.findRequiredView(source, R.id.ll_open, "field 'll_open'");
    target.ll_open = finder.castView(view, R.id.ll_open, "field 'll_open'");
    view = finder.findRequiredView(source, R.id.img_open, "field 'img_open'");
    target.img_open = finder.castView(view, R.id.img_open, "field 'img_open'");
    view = finder.findRequiredView(source, R.id.ll_view, "field 'll_view'");
    target.ll_view = finder.castView(view, R.id.ll_view, "field 'll_view'");
    view = finder.findRequiredView(source, R.id.tv_bumen, "field 'tv_bumen'");
    target.tv_bumen = finder.castView(view, R.id.tv_bumen, "field 'tv_bumen'");
    view = finder.findRequiredView(source, R.id.tv_quyu, "field 'tv_quyu'");
    target.tv_quyu = finder.castView(view, R.id.tv_quyu, "field 'tv_quyu'");
    view = finder.findRequiredView(source, R.id.tv_jibie, "field 'tv_jibie'");
    target.tv_jibie = finder.castView(view, R.id.tv_jibie, "field 'tv_jibie'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
    view = finder.findRequiredView(source, R.id.et_keywords, "field 'et_keywords'");
    target.et_keywords = finder.castView(view, R.id.et_keywords, "field 'et_keywords'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit'");
    target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
    view = finder.findRequiredView(source, R.id.tv_out, "field 'tv_out'");
    target.tv_out = finder.castView(view, R.id.tv_out, "field 'tv_out'");
    view = finder.findRequiredView(source, R.id.ll_jibie, "field 'll_jibie'");
    target.ll_jibie = finder.castView(view, R.id.ll_jibie, "field 'll_jibie'");
    view = finder.findRequiredView(source, R.id.tv_suoshu, "field 'tv_suoshu'");
    target.tv_suoshu = finder.castView(view, R.id.tv_suoshu, "field 'tv_suoshu'");
    view = finder.findRequiredView(source, R.id.tv_time1, "field 'tv_time1'");
    target.tv_time1 = finder.castView(view, R.id.tv_time1, "field 'tv_time1'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    return unbinder;
  }

  /**
   * Kept protected so that a subclass of this binder can return its own InnerUnbinder subclass,
   * which would then also clear fields it adds.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound fragment between bind and unbind; the target reference is the only state it
   * keeps.
   */
  protected static class InnerUnbinder<T extends WeixianyuanFragment4> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The reference is set to null after the first call, so a second unbind throws instead of
      // clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The public final method does the guard and bookkeeping, while this overridable overload
      // does the actual clearing.
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same 19 fields that bind set, so the fragment stops holding views from a layout
     * that has been torn down.
     */
    protected void unbind(T target) {
      target.pull_to_refresh = null;
      target.my_listview = null;
      target.view_nodata = null;
      target.ll_open = null;
      target.img_open = null;
      target.ll_view = null;
      target.tv_bumen = null;
      target.tv_quyu = null;
      target.tv_jibie = null;
      target.tv_type = null;
      target.tv_status = null;
      target.et_keywords = null;
      target.tv_submit = null;
      target.tv_out = null;
      target.ll_jibie = null;
      target.tv_suoshu = null;
      target.tv_time1 = null;
      target.tv_time = null;
      target.tv_name = null;
    }
  }
}
