/*
 * Binds six views of ZuoyeManagerActivity from its layout into the activity's fields. It returns
 * an unbinder that clears those fields again. bind looks up each id on the source with
 * findRequiredView, casts the view to the field's type and stores it. The returned InnerUnbinder
 * keeps the target until its single unbind call.
 */
package com.galbetor.anquanmanager.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anquanmanager.R;

public class ZuoyeManagerActivity$$ViewBinder<T extends ZuoyeManagerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups. If a required view is absent, findRequiredView
    // throws and no unbinder is returned; the quoted "field ..." text names the field in that
    // failure.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.ll_back = finder.castView(finder.findRequiredView(source, R.id.ll_back, "field 'll_back'"), R.id.ll_back, "field 'll_back'");
    target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    target.ll_check = finder.castView(finder.findRequiredView(source, R.id.ll_check, "field 'll_check'"), R.id.ll_check, "field 'll_check'");
    target.ll_nfccheck = finder.castView(finder.findRequiredView(source, R.id.ll_nfccheck, "field 'll_nfccheck'"), R.id.ll_nfccheck, "field 'll_nfccheck'");
    target.ll_nfcwhite = finder.castView(finder.findRequiredView(source, R.id.ll_nfcwhite, "field 'll_nfcwhite'"), R.id.ll_nfcwhite, "field 'll_nfcwhite'");
    target.ll_scan = finder.castView(finder.findRequiredView(source, R.id.ll_scan, "field 'll_scan'"), R.id.ll_scan, "field 'll_scan'");
    return unbinder;
    }

  /**
   * Protected, so a subclass binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ZuoyeManagerActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first call nulls target at its end, so a second call throws here instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
        target.ll_back = null;
        target.tv_title = null;
        target.ll_check = null;
        target.ll_nfccheck = null;
        target.ll_nfcwhite = null;
        target.ll_scan = null;
      }
    }
  }
