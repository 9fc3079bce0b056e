/*
 * Lets ButterKnife fill and clear the four view fields of LoginPassActivity. bind finds each view
 * in the source by its resource id, casts it and stores it on the target, then returns an
 * unbinder. That unbinder later sets the same four fields back to null.
 */
package com.galbetor.anquanmanager.activity;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anquanmanager.R;

public class LoginPassActivity$$ViewBinder<T extends LoginPassActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tv_login = finder.castView(finder.findRequiredView(source, R.id.tv_login, "field 'tv_login'"), R.id.tv_login, "field 'tv_login'");
    target.et_pass = finder.castView(finder.findRequiredView(source, R.id.et_pass, "field 'et_pass'"), R.id.et_pass, "field 'et_pass'");
    target.et_phone = finder.castView(finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'"), R.id.et_phone, "field 'et_phone'");
    target.tv_pass = finder.castView(finder.findRequiredView(source, R.id.tv_pass, "field 'tv_pass'"), R.id.tv_pass, "field 'tv_pass'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LoginPassActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing is allowed once: target is dropped after the first call, so a second unbind
      // throws instead of touching the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tv_login = null;
      target.et_pass = null;
      target.et_phone = null;
      target.tv_pass = null;
    }
  }
}
