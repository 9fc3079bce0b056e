/*
 * Binds the three views NFC_WhiteActivity uses onto its fields, and clears them again. bind looks
 * up each view by id through ButterKnife's Finder, casts it to the field's type and stores it on
 * the target. It then returns an InnerUnbinder holding that target; calling unbind on it nulls the
 * same fields and drops the reference, so it can run only once.
 */
package com.galbetor.anquanmanager.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anquanmanager.R;

public class NFC_WhiteActivity$$ViewBinder<T extends NFC_WhiteActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required: an id missing from source makes bind fail with the quoted field
    // description, so the layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'll_back'");
    target.ll_back = finder.castView(view, R.id.ll_back, "field 'll_back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.send_command_et, "field 'mSendCommandEt'");
    target.mSendCommandEt = finder.castView(view, R.id.send_command_et, "field 'mSendCommandEt'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends NFC_WhiteActivity> implements Unbinder {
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
     * This must null exactly the fields bind assigns; a field added to bind but not here would
     * keep its view after unbinding.
     */
    protected void unbind(T target) {
      target.ll_back = null;
      target.tv_title = null;
      target.mSendCommandEt = null;
    }
  }
}
