/*
 * Binds the six view fields of the activity from the given source and returns an object that
 * clears them again. bind looks up each id through the Finder, casts the view to the field's type
 * and assigns it to the target. createUnbinder supplies the returned object, which keeps the
 * target until unbind runs once and then refuses a second call.
 */
package com.galbetor.anquanmanager.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anquanmanager.R;

public class WeiXianYuan1Activity$$ViewBinder<T extends WeiXianYuan1Activity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> innerBinding = createUnbinder(target);
    View view;
    // The description string names the field in the error the Finder raises when this id is not
    // found in source.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'll_back'");
    target.ll_back = finder.castView(view, R.id.ll_back, "field 'll_back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.vpager_four, "field 'vpager_four'");
    target.vpager_four = finder.castView(view, R.id.vpager_four, "field 'vpager_four'");
    view = finder.findRequiredView(source, R.id.img_cursor, "field 'img_cursor'");
    target.img_cursor = finder.castView(view, R.id.img_cursor, "field 'img_cursor'");
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tv_one'");
    target.tv_one = finder.castView(view, R.id.tv_one, "field 'tv_one'");
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tv_two'");
    target.tv_two = finder.castView(view, R.id.tv_two, "field 'tv_two'");
    return innerBinding;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder that also clears fields it
   * binds.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WeiXianYuan1Activity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Dropping the reference below makes unbind single-use, so this check turns a second call
      // into an exception instead of a silent no-op.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields bind assigned, so the activity no longer holds these views.
     */
    protected void unbind(T target) {
      target.ll_back = null;
      target.tv_title = null;
      target.vpager_four = null;
      target.img_cursor = null;
      target.tv_one = null;
      target.tv_two = null;
    }
  }
}
