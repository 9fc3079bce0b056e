/*
 * Copies the views of XunJianFragment's inflated layout into the fragment's fields, and later sets
 * those fields back to null. bind looks up each required id in the source view through the Finder,
 * casts the view to the field's declared type and assigns it. It then returns an InnerUnbinder
 * that holds the fragment; calling unbind on that object nulls the same fields once. bind and
 * unbind(T) must cover the same set of fields, or a field keeps its view after unbinding.
 */
package com.galbetor.anquanmanager.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anquanmanager.R;

public class XunJianFragment$$ViewBinder<T extends XunJianFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, and createUnbinder is protected, so a subclass
    // binder can supply an InnerUnbinder subclass that clears more fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView makes a missing id stop binding with an error that carries the quoted field
    // description. castView reports the same description if the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.pull_to_refresh, "field 'pull_to_refresh'");
    target.pull_to_refresh = finder.castView(view, R.id.pull_to_refresh, "field 'pull_to_refresh'");
    view = finder.findRequiredView(source, R.id.my_listview, "field 'my_listview'");
    target.my_listview = finder.castView(view, R.id.my_listview, "field 'my_listview'");
    view = finder.findRequiredView(source, R.id.view_nodata, "field 'view_nodata'");
    // view_nodata is declared as a plain View, so the view found here is assigned without a cast.
    target.view_nodata = view;
    view = finder.findRequiredView(source, R.id.ll_open, "field 'll_open'");
    target.ll_open = finder.castView(view, R.id.ll_open, "field 'll_open'");
    view = finder.findRequiredView(source, R.id.img_open, "field 'img_open'");
    target.img_open = finder.castView(view, R.id.img_open, "field 'img_open'");
    view = finder.findRequiredView(source, R.id.ll_view, "field 'll_view'");
    target.ll_view = finder.castView(view, R.id.ll_view, "field 'll_view'");
    view = finder.findRequiredView(source, R.id.ll_record, "field 'll_record'");
    target.ll_record = finder.castView(view, R.id.ll_record, "field 'll_record'");
    view = finder.findRequiredView(source, R.id.ll_yichang, "field 'll_yichang'");
    target.ll_yichang = finder.castView(view, R.id.ll_yichang, "field 'll_yichang'");
    view = finder.findRequiredView(source, R.id.ll_neirong, "field 'll_neirong'");
    target.ll_neirong = finder.castView(view, R.id.ll_neirong, "field 'll_neirong'");
    view = finder.findRequiredView(source, R.id.tv_record, "field 'tv_record'");
    target.tv_record = finder.castView(view, R.id.tv_record, "field 'tv_record'");
    view = finder.findRequiredView(source, R.id.tv_yichang, "field 'tv_yichang'");
    target.tv_yichang = finder.castView(view, R.id.tv_yichang, "field 'tv_yichang'");
    view = finder.findRequiredView(source, R.id.tv_neirong, "field 'tv_neirong'");
    target.tv_neirong = finder.castView(view, R.id.tv_neirong, "field 'tv_neirong'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'll_content'");
    target.ll_content = finder.castView(view, R.id.ll_content, "field 'll_content'");
    view = finder.findRequiredView(source, R.id.ll_starttime, "field 'll_starttime'");
    target.ll_starttime = finder.castView(view, R.id.ll_starttime, "field 'll_starttime'");
    view = finder.findRequiredView(source, R.id.tv_starttime, "field 'tv_starttime'");
    target.tv_starttime = finder.castView(view, R.id.tv_starttime, "field 'tv_starttime'");
    view = finder.findRequiredView(source, R.id.ll_stopTime, "field 'll_stopTime'");
    target.ll_stopTime = finder.castView(view, R.id.ll_stopTime, "field 'll_stopTime'");
    view = finder.findRequiredView(source, R.id.tv_stopTime, "field 'tv_stopTime'");
    target.tv_stopTime = finder.castView(view, R.id.tv_stopTime, "field 'tv_stopTime'");
    view = finder.findRequiredView(source, R.id.et_keywords, "field 'et_keywords'");
    target.et_keywords = finder.castView(view, R.id.et_keywords, "field 'et_keywords'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit'");
    target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
    view = finder.findRequiredView(source, R.id.tv_out, "field 'tv_out'");
    target.tv_out = finder.castView(view, R.id.tv_out, "field 'tv_out'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
    return unbinder;
  }

  /**
   * Called once per bind. The object it returns is the only handle that can later clear this
   * target's fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the fragment only until unbind runs. The reference is then dropped, so the unbinder no
   * longer keeps the fragment reachable.
   */
  protected static class InnerUnbinder<T extends XunJianFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null by the first unbind, so a second call throws instead of quietly
      // clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind assigned, in the same order. A field added to bind must also be
     * added here, or it keeps its old view after unbinding.
     */
    protected void unbind(T target) {
      target.pull_to_refresh = null;
      target.my_listview = null;
      target.view_nodata = null;
      target.ll_open = null;
      target.img_open = null;
      target.ll_view = null;
      target.ll_record = null;
      target.ll_yichang = null;
      target.ll_neirong = null;
      target.tv_record = null;
      target.tv_yichang = null;
      target.tv_neirong = null;
      target.ll_content = null;
      target.ll_starttime = null;
      target.tv_starttime = null;
      target.ll_stopTime = null;
      target.tv_stopTime = null;
      target.et_keywords = null;
      target.tv_submit = null;
      target.tv_out = null;
      target.tv_status = null;
    }
  }
}
