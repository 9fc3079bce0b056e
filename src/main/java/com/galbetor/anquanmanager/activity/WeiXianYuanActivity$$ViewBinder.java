/*
 * Connects the six view fields of the activity to views found in the given source and returns a
 * handle that releases them. For each id, bind asks the Finder for the view, casts it to the
 * declared field type and stores it on the target. The handle comes from createUnbinder and keeps
 * the target until unbind is called; after that the reference is gone and another call throws.
 */
package com.galbetor.anquanmanager.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anquanmanager.R;

public class WeiXianYuanActivity$$ViewBinder<T extends WeiXianYuanActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> innerBinding = createUnbinder(target);
    View view;
    // The quoted field name appears in the Finder's error if the layout lacks this id.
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
   * Overridable so a subclass binder can return an InnerUnbinder subclass that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WeiXianYuanActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because the target is set to null after unbinding, a repeated call is reported here as an
      // error.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same fields bind filled, so the activity stops referencing these views.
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
