/*
 * Connects each view field of a FengXDDetailActivity to the view with the matching R.id, found
 * through the Finder. It returns an unbinder that later sets those same fields back to null. bind
 * fills in the target, and calling unbind on the returned object clears it a single time.
 */
package com.galbetor.anquanmanager.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anquanmanager.R;

public class FengXDDetailActivity$$ViewBinder<T extends FengXDDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any field is assigned, and it keeps the target so it can
    // clear the fields later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the layout has no view with this id, and the quoted string names
    // the field in that error. castView then casts the found view to the field's declared type.
    target.ll_back = finder.castView(finder.findRequiredView(source, R.id.ll_back, "field 'll_back'"), R.id.ll_back, "field 'll_back'");
    target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    target.tv_out = finder.castView(finder.findRequiredView(source, R.id.tv_out, "field 'tv_out'"), R.id.tv_out, "field 'tv_out'");
    target.tv_bumen = finder.castView(finder.findRequiredView(source, R.id.tv_bumen, "field 'tv_bumen'"), R.id.tv_bumen, "field 'tv_bumen'");
    target.tv_quyu = finder.castView(finder.findRequiredView(source, R.id.tv_quyu, "field 'tv_quyu'"), R.id.tv_quyu, "field 'tv_quyu'");
    target.tv_gangwei = finder.castView(finder.findRequiredView(source, R.id.tv_gangwei, "field 'tv_gangwei'"), R.id.tv_gangwei, "field 'tv_gangwei'");
    target.tv_content = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'"), R.id.tv_content, "field 'tv_content'");
    target.ll_content = finder.castView(finder.findRequiredView(source, R.id.ll_content, "field 'll_content'"), R.id.ll_content, "field 'll_content'");
    target.tv_contentname = finder.castView(finder.findRequiredView(source, R.id.tv_contentname, "field 'tv_contentname'"), R.id.tv_contentname, "field 'tv_contentname'");
    target.tv_remark = finder.castView(finder.findRequiredView(source, R.id.tv_remark, "field 'tv_remark'"), R.id.tv_remark, "field 'tv_remark'");
    target.tv_gangwei1 = finder.castView(finder.findRequiredView(source, R.id.tv_gangwei1, "field 'tv_gangwei1'"), R.id.tv_gangwei1, "field 'tv_gangwei1'");
    target.tv_contentname1 = finder.castView(finder.findRequiredView(source, R.id.tv_contentname1, "field 'tv_contentname1'"), R.id.tv_contentname1, "field 'tv_contentname1'");
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass can return its own InnerUnbinder and clear extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FengXDDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call to unbind throws here instead of silently clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Setting target to null makes the unbinder single-use and drops its reference to the
      // activity.
      target = null;
    }

    /**
     * This clears the same twelve fields that bind assigns, so a view added to bind must also be
     * added here.
     */
    protected void unbind(T target) {
      target.ll_back = null;
      target.tv_title = null;
      target.tv_out = null;
      target.tv_bumen = null;
      target.tv_quyu = null;
      target.tv_gangwei = null;
      target.tv_content = null;
      target.ll_content = null;
      target.tv_contentname = null;
      target.tv_remark = null;
      target.tv_gangwei1 = null;
      target.tv_contentname1 = null;
    }
  }
}
