/*
 * Connects the views of an inflated layout to the fields of a DaTiFragment2, and later clears
 * them. bind looks up nine view ids in source through the Finder, casts each view to its field's
 * type and stores it on the target. It then returns an InnerUnbinder that holds the target, and
 * unbind on that object sets the same nine fields back to null. Fields are filled in lookup order,
 * so the target is usable only after bind has returned.
 */
package com.galbetor.anquanmanager.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anquanmanager.R;
import com.galbetor.anquanmanager.view.Mylistview;

public class DaTiFragment2$$ViewBinder<T extends DaTiFragment2> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made through createUnbinder before any lookup, so a subclass can supply its
    // own InnerUnbinder that clears more fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.my_listview, "field 'my_listview'");
    target.my_listview = finder.castView(view, R.id.my_listview, "field 'my_listview'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view = finder.findRequiredView(source, R.id.tv_jiexi, "field 'tv_jiexi'");
    target.tv_jiexi = finder.castView(view, R.id.tv_jiexi, "field 'tv_jiexi'");
    view = finder.findRequiredView(source, R.id.tv_daan, "field 'tv_daan'");
    target.tv_daan = finder.castView(view, R.id.tv_daan, "field 'tv_daan'");
    view = finder.findRequiredView(source, R.id.rl_daan, "field 'rl_daan'");
    target.rl_daan = finder.castView(view, R.id.rl_daan, "field 'rl_daan'");
    view = finder.findRequiredView(source, R.id.tv_check, "field 'tv_check'");
    target.tv_check = finder.castView(view, R.id.tv_check, "field 'tv_check'");
    view = finder.findRequiredView(source, R.id.ll_my, "field 'll_my'");
    target.ll_my = finder.castView(view, R.id.ll_my, "field 'll_my'");
    view = finder.findRequiredView(source, R.id.tv_mydaan, "field 'tv_mydaan'");
    target.tv_mydaan = finder.castView(view, R.id.tv_mydaan, "field 'tv_mydaan'");
    return unbinder;
  }

  /**
   * Override point for the unbinder that bind returns. The default holds only the target passed
   * in.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DaTiFragment2> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Works once per bind. The first call clears the fields and drops the target, and a second
     * call finds target null and throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear the same fields that bind sets. A field added to bind has to be added here too,
     * or its view stays referenced after unbind.
     */
    protected void unbind(T target) {
      target.my_listview = null;
      target.tv_content = null;
      target.tv_type = null;
      target.tv_jiexi = null;
      target.tv_daan = null;
      target.rl_daan = null;
      target.tv_check = null;
      target.ll_my = null;
      target.tv_mydaan = null;
    }
  }
}
