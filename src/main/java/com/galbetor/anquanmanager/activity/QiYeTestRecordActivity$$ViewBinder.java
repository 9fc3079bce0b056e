/*
 * Binds the eleven views QiYeTestRecordActivity shows onto its fields: the back button and title,
 * the answer grid, the score ring, the score texts, and the share and analysis buttons. bind
 * resolves each id through ButterKnife's Finder, casts it to the field's declared type and assigns
 * it, then returns an InnerUnbinder that keeps the target. Its unbind nulls every bound field once
 * and forgets the target; a repeat call throws IllegalStateException.
 */
package com.galbetor.anquanmanager.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anquanmanager.R;

public class QiYeTestRecordActivity$$ViewBinder<T extends QiYeTestRecordActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every lookup is required: an id missing from source makes bind fail, naming the field in the
    // message, before the remaining fields are set.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'll_back'");
    target.ll_back = finder.castView(view, R.id.ll_back, "field 'll_back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.my_listview, "field 'my_listview'");
    target.my_listview = finder.castView(view, R.id.my_listview, "field 'my_listview'");
    view = finder.findRequiredView(source, R.id.ll_bg1, "field 'll_bg1'");
    target.ll_bg1 = finder.castView(view, R.id.ll_bg1, "field 'll_bg1'");
    view = finder.findRequiredView(source, R.id.sportview, "field 'sportview'");
    target.sportview = finder.castView(view, R.id.sportview, "field 'sportview'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
    view = finder.findRequiredView(source, R.id.tv_totleNum, "field 'tv_totleNum'");
    target.tv_totleNum = finder.castView(view, R.id.tv_totleNum, "field 'tv_totleNum'");
    view = finder.findRequiredView(source, R.id.rl_layout, "field 'rl_layout'");
    target.rl_layout = finder.castView(view, R.id.rl_layout, "field 'rl_layout'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.tv_share, "field 'tv_share'");
    target.tv_share = finder.castView(view, R.id.tv_share, "field 'tv_share'");
    view = finder.findRequiredView(source, R.id.tv_jiexi, "field 'tv_jiexi'");
    target.tv_jiexi = finder.castView(view, R.id.tv_jiexi, "field 'tv_jiexi'");
    return unbinder;
  }

  /**
   * Being protected lets a subclass binder supply its own InnerUnbinder for the same bind
   * sequence.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends QiYeTestRecordActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This must null the same fields bind assigns; a field added to bind but not here would keep
     * its view after unbinding.
     */
    protected void unbind(T target) {
      target.ll_back = null;
      target.tv_title = null;
      target.my_listview = null;
      target.ll_bg1 = null;
      target.sportview = null;
      target.tv_num = null;
      target.tv_totleNum = null;
      target.rl_layout = null;
      target.tv_content = null;
      target.tv_share = null;
      target.tv_jiexi = null;
    }
  }
}
