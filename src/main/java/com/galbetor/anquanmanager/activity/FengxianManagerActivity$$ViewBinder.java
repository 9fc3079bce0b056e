/*
 * Looks up ten views by id in the given source and casts each into the matching field of the menu
 * activity. The unbinder returned by bind keeps the activity until unbind nulls those ten fields
 * and then drops it. Each field set in bind is cleared in the inner unbind, so adding a bound
 * field means adding a line to both places.
 */
package com.galbetor.anquanmanager.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anquanmanager.R;

public class FengxianManagerActivity$$ViewBinder<T extends FengxianManagerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder exists before any lookup, so an overriding createUnbinder decides which
    // unbinder bind returns.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_back, "field 'll_back'");
    target.ll_back = finder.castView(view, R.id.ll_back, "field 'll_back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.ll_check, "field 'll_check'");
    target.ll_check = finder.castView(view, R.id.ll_check, "field 'll_check'");
    view = finder.findRequiredView(source, R.id.ll_nfccheck, "field 'll_nfccheck'");
    target.ll_nfccheck = finder.castView(view, R.id.ll_nfccheck, "field 'll_nfccheck'");
    view = finder.findRequiredView(source, R.id.ll_scan, "field 'll_scan'");
    target.ll_scan = finder.castView(view, R.id.ll_scan, "field 'll_scan'");
    // rl_vis is cast to the field's RelativeLayout type, so the layout must use a compatible view
    // under that id.
    view = finder.findRequiredView(source, R.id.rl_vis, "field 'rl_vis'");
    target.rl_vis = finder.castView(view, R.id.rl_vis, "field 'rl_vis'");
    view = finder.findRequiredView(source, R.id.ll_tab1, "field 'll_tab1'");
    target.ll_tab1 = finder.castView(view, R.id.ll_tab1, "field 'll_tab1'");
    view = finder.findRequiredView(source, R.id.ll_tab2, "field 'll_tab2'");
    target.ll_tab2 = finder.castView(view, R.id.ll_tab2, "field 'll_tab2'");
    view = finder.findRequiredView(source, R.id.ll_tab3, "field 'll_tab3'");
    target.ll_tab3 = finder.castView(view, R.id.ll_tab3, "field 'll_tab3'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    return unbinder;
  }

  /**
   * Protected so a subclass can supply an InnerUnbinder subclass that also clears its own extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FengxianManagerActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so calling unbind twice throws instead of touching
      // the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Mirrors bind field for field; the activity then holds no references to the bound views.
     */
    protected void unbind(T target) {
      target.ll_back = null;
      target.tv_title = null;
      target.ll_check = null;
      target.ll_nfccheck = null;
      target.ll_scan = null;
      target.rl_vis = null;
      target.ll_tab1 = null;
      target.ll_tab2 = null;
      target.ll_tab3 = null;
      target.tv_name = null;
    }
  }
}
