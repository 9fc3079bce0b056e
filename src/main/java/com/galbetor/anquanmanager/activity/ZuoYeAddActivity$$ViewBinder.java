/*
 * Binds twelve views of a ZuoYeAddActivity by resource id into its fields and returns an Unbinder
 * that later nulls those same fields. bind looks up each view through the Finder, casts it to the
 * field's type and assigns it. The returned InnerUnbinder holds the target until unbind clears all
 * twelve fields and drops its reference.
 */
package com.galbetor.anquanmanager.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anquanmanager.R;

public class ZuoYeAddActivity$$ViewBinder<T extends ZuoYeAddActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_back, "field 'll_back'");
    target.ll_back = finder.castView(view, R.id.ll_back, "field 'll_back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_out, "field 'tv_out'");
    target.tv_out = finder.castView(view, R.id.tv_out, "field 'tv_out'");
    view = finder.findRequiredView(source, R.id.tv_bumen, "field 'tv_bumen'");
    target.tv_bumen = finder.castView(view, R.id.tv_bumen, "field 'tv_bumen'");
    view = finder.findRequiredView(source, R.id.tv_quyu, "field 'tv_quyu'");
    target.tv_quyu = finder.castView(view, R.id.tv_quyu, "field 'tv_quyu'");
    view = finder.findRequiredView(source, R.id.tv_gangwei, "field 'et_gangwei'");
    target.et_gangwei = finder.castView(view, R.id.tv_gangwei, "field 'et_gangwei'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'et_content'");
    target.et_content = finder.castView(view, R.id.tv_content, "field 'et_content'");
    view = finder.findRequiredView(source, R.id.tv_contentname, "field 'et_contentname'");
    target.et_contentname = finder.castView(view, R.id.tv_contentname, "field 'et_contentname'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'et_remark'");
    target.et_remark = finder.castView(view, R.id.tv_remark, "field 'et_remark'");
    view = finder.findRequiredView(source, R.id.tv_gangwei1, "field 'tv_gangwei1'");
    target.tv_gangwei1 = finder.castView(view, R.id.tv_gangwei1, "field 'tv_gangwei1'");
    view = finder.findRequiredView(source, R.id.tv_contentname1, "field 'tv_contentname1'");
    target.tv_contentname1 = finder.castView(view, R.id.tv_contentname1, "field 'tv_contentname1'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'll_content'");
    target.ll_content = finder.castView(view, R.id.ll_content, "field 'll_content'");
    return unbinder;
  }

  /**
   * A subclass can override this to return an InnerUnbinder subclass whose unbind(T) clears
   * further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ZuoYeAddActivity> implements Unbinder {
    /**
     * Non-null until unbind runs; null afterwards marks the bindings as cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second call finds target already null and throws, so each Unbinder can be used once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls every field that bind assigned, so the activity no longer holds its views after
     * teardown.
     */
    protected void unbind(T target) {
      target.ll_back = null;
      target.tv_title = null;
      target.tv_out = null;
      target.tv_bumen = null;
      target.tv_quyu = null;
      target.et_gangwei = null;
      target.et_content = null;
      target.et_contentname = null;
      target.et_remark = null;
      target.tv_gangwei1 = null;
      target.tv_contentname1 = null;
      target.ll_content = null;
    }
  }
}
