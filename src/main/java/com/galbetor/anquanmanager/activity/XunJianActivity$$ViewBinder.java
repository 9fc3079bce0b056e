/*
 * Connects the views of a two-tab inspection screen to the activity's fields and releases them
 * afterwards. bind finds each required view by id in source, casts it to the field's declared type
 * and assigns it to target. The returned unbinder keeps target and nulls the same ten fields when
 * unbind is called.
 */
package com.galbetor.anquanmanager.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anquanmanager.R;

public class XunJianActivity$$ViewBinder<T extends XunJianActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first and returned only after every lookup succeeds; findRequiredView
    // throws on an absent id, so binding stops at the first missing view.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_back, "field 'll_back'");
    target.ll_back = finder.castView(view, R.id.ll_back, "field 'll_back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.vpager_four, "field 'vpager_four'");
    // castView converts the found view to the ViewPager type that vpager_four declares.
    target.vpager_four = finder.castView(view, R.id.vpager_four, "field 'vpager_four'");
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tv_one'");
    target.tv_one = finder.castView(view, R.id.tv_one, "field 'tv_one'");
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tv_two'");
    target.tv_two = finder.castView(view, R.id.tv_two, "field 'tv_two'");
    view = finder.findRequiredView(source, R.id.img_one, "field 'img_one'");
    target.img_one = finder.castView(view, R.id.img_one, "field 'img_one'");
    view = finder.findRequiredView(source, R.id.img_two, "field 'img_two'");
    target.img_two = finder.castView(view, R.id.img_two, "field 'img_two'");
    view = finder.findRequiredView(source, R.id.ll_two, "field 'll_two'");
    // ll_two is bound before ll_one; the order does not matter, since each lookup is independent.
    target.ll_two = finder.castView(view, R.id.ll_two, "field 'll_two'");
    view = finder.findRequiredView(source, R.id.ll_one, "field 'll_one'");
    target.ll_one = finder.castView(view, R.id.ll_one, "field 'll_one'");
    view = finder.findRequiredView(source, R.id.img_add, "field 'img_add'");
    target.img_add = finder.castView(view, R.id.img_add, "field 'img_add'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends XunJianActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works once; a second call finds target already null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields bind set, so the activity no longer holds references to its views.
     */
    protected void unbind(T target) {
      target.ll_back = null;
      target.tv_title = null;
      target.vpager_four = null;
      target.tv_one = null;
      target.tv_two = null;
      target.img_one = null;
      target.img_two = null;
      target.ll_two = null;
      target.ll_one = null;
      target.img_add = null;
    }
  }
}
