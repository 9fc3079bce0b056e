/*
 * Attaches the views of XunJianContentDetailActivity to its fields and later detaches them. bind
 * looks up each required view by id in source, casts it to the field's type and stores it on the
 * target, then returns an InnerUnbinder that holds that target. Calling unbind on that object sets
 * the same fields back to null and drops the target. bind must run before the activity touches any
 * of these fields, and the unbinder can be used only once.
 */
package com.galbetor.anquanmanager.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anquanmanager.R;

public class XunJianContentDetailActivity$$ViewBinder<T extends XunJianContentDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_back, "field 'll_back'");
    target.ll_back = finder.castView(view, R.id.ll_back, "field 'll_back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.ll_view, "field 'll_view'");
    target.ll_view = finder.castView(view, R.id.ll_view, "field 'll_view'");
    view = finder.findRequiredView(source, R.id.tv_weihao, "field 'tv_weihao'");
    target.tv_weihao = finder.castView(view, R.id.tv_weihao, "field 'tv_weihao'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view = finder.findRequiredView(source, R.id.tv_renname, "field 'tv_renname'");
    target.tv_renname = finder.castView(view, R.id.tv_renname, "field 'tv_renname'");
    view = finder.findRequiredView(source, R.id.tv_bumen, "field 'tv_bumen'");
    target.tv_bumen = finder.castView(view, R.id.tv_bumen, "field 'tv_bumen'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_contentname, "field 'tv_contentname'");
    target.tv_contentname = finder.castView(view, R.id.tv_contentname, "field 'tv_contentname'");
    view = finder.findRequiredView(source, R.id.tv_re, "field 'tv_re'");
    target.tv_re = finder.castView(view, R.id.tv_re, "field 'tv_re'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder subclass, for example one that
   * also clears extra fields it binds.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends XunJianContentDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the single-use guard can't be bypassed: the first call clears the fields and nulls
     * target, and a second call finds target null and throws.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields set in bind, so an activity that is kept after unbinding no longer
     * holds these views.
     */
    protected void unbind(T target) {
      target.ll_back = null;
      target.tv_title = null;
      target.ll_view = null;
      target.tv_weihao = null;
      target.tv_name = null;
      target.tv_type = null;
      target.tv_renname = null;
      target.tv_bumen = null;
      target.tv_time = null;
      target.tv_contentname = null;
      target.tv_re = null;
    }
  }
}
