/*
 * Lets ButterKnife fill ll_back, tv_title and mSendCommandEt of NFC_CheckActivity. Each view is a
 * required lookup by resource id, cast to its field's type. The returned unbinder later sets those
 * three fields back to null.
 */
package com.galbetor.anquanmanager.activity;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anquanmanager.R;

public class NFC_CheckActivity$$ViewBinder<T extends NFC_CheckActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.ll_back = finder.castView(finder.findRequiredView(source, R.id.ll_back, "field 'll_back'"), R.id.ll_back, "field 'll_back'");
    target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    target.mSendCommandEt = finder.castView(finder.findRequiredView(source, R.id.send_command_et, "field 'mSendCommandEt'"), R.id.send_command_et, "field 'mSendCommandEt'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NFC_CheckActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Allowed once; target is set to null afterwards, so a repeat call throws rather than
      // clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ll_back = null;
      target.tv_title = null;
      target.mSendCommandEt = null;
    }
  }
}
