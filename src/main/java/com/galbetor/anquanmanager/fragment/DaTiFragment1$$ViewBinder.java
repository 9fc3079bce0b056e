/*
 * Attaches nine views found inside source to DaTiFragment1's fields, and later detaches them. bind
 * looks up each ID with findRequiredView, which fails with the given field description if the view
 * is absent. castView then converts the view to the field's type. The returned InnerUnbinder keeps
 * the target until unbind nulls every bound field; it works once, and a second call throws.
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

public class DaTiFragment1$$ViewBinder<T extends DaTiFragment1> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup and returned only after every field is assigned, so a missing view
    // ends bind with an exception rather than returning a partly filled binding.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.my_listview, "field 'my_listview'");
    target.my_listview = finder.<Mylistview>castView(view, R.id.my_listview, "field 'my_listview'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.<TextView>castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = finder.<TextView>castView(view, R.id.tv_type, "field 'tv_type'");
    view = finder.findRequiredView(source, R.id.tv_jiexi, "field 'tv_jiexi'");
    target.tv_jiexi = finder.<TextView>castView(view, R.id.tv_jiexi, "field 'tv_jiexi'");
    view = finder.findRequiredView(source, R.id.tv_daan, "field 'tv_daan'");
    target.tv_daan = finder.<TextView>castView(view, R.id.tv_daan, "field 'tv_daan'");
    view = finder.findRequiredView(source, R.id.rl_daan, "field 'rl_daan'");
    target.rl_daan = finder.<RelativeLayout>castView(view, R.id.rl_daan, "field 'rl_daan'");
    view = finder.findRequiredView(source, R.id.tv_check, "field 'tv_check'");
    target.tv_check = finder.<TextView>castView(view, R.id.tv_check, "field 'tv_check'");
    view = finder.findRequiredView(source, R.id.ll_my, "field 'll_my'");
    target.ll_my = finder.<LinearLayout>castView(view, R.id.ll_my, "field 'll_my'");
    view = finder.findRequiredView(source, R.id.tv_mydaan, "field 'tv_mydaan'");
    target.tv_mydaan = finder.<TextView>castView(view, R.id.tv_mydaan, "field 'tv_mydaan'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder subclass that also clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DaTiFragment1> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target is what makes a repeat unbind hit the check above, and it also drops the
      // reference to the fragment.
      target = null;
    }

    /**
     * Must null each field that bind assigns; a field added to bind but not here keeps its view
     * after unbind.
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
