/*
 * Looks up fifteen views by id in the fragment's layout, stores them in the fragment's
 * package-visible fields, and returns an unbinder that later sets the same fields back to null.
 * bind hands its target to the unbinder made by createUnbinder, which keeps it until unbind is
 * called once. The field lists in bind and in unbind(T) must therefore name the same fields.
 */
package com.galbetor.anquanmanager.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anquanmanager.R;

public class WeixianyuanFragment1$$ViewBinder<T extends WeixianyuanFragment1> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, but if a lookup throws, bind exits and the
    // unbinder is never returned.
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is missing from source, and its message uses the field
    // text given here, so every one of these views must exist in the layout.
    view = finder.findRequiredView(source, R.id.pull_to_refresh, "field 'pull_to_refresh'");
    // castView casts to the field's declared type, here PullToRefreshView, and reports the same
    // field text if the view has another type.
    target.pull_to_refresh = finder.castView(view, R.id.pull_to_refresh, "field 'pull_to_refresh'");
    view = finder.findRequiredView(source, R.id.my_listview, "field 'my_listview'");
    target.my_listview = finder.castView(view, R.id.my_listview, "field 'my_listview'");
    view = finder.findRequiredView(source, R.id.view_nodata, "field 'view_nodata'");
    // view_nodata is declared as a plain View, so no cast is needed.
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
    return viewBinding;
  }

  /**
   * Protected, so a subclass of this binder can return its own InnerUnbinder subclass whose
   * unbind(T) clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WeixianyuanFragment1> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // After the first unbind the stored target is null, so any second call throws instead of
      // clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * A field added to bind needs a matching line here, or it keeps pointing at a view from the
     * destroyed layout.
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
    }
  }
}
