/*
 * Binds the four view fields of a WebX5Activity to views in the given source and returns an
 * unbinder that later nulls them. The webview field is bound to the view with id wb_bridge, so its
 * field name and id differ. Each lookup uses the ButterKnife Finder's required lookup, so a
 * missing view stops binding.
 */
package com.galbetor.anquanmanager.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anquanmanager.R;

public class WebX5Activity$$ViewBinder<T extends com.galbetor.anquanmanager.activity.WebX5Activity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder comes from an overridable factory, so a subclass binder can clear more fields.
    InnerUnbinder<T> innerUnbinder = createUnbinder(target);
    target.ll_back = finder.castView(finder.findRequiredView(source, R.id.ll_back, "field 'll_back'"), R.id.ll_back, "field 'll_back'");
    target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    target.webview = finder.castView(finder.findRequiredView(source, R.id.wb_bridge, "field 'webview'"), R.id.wb_bridge, "field 'webview'");
    target.tv_clear = finder.castView(finder.findRequiredView(source, R.id.tv_clear, "field 'tv_clear'"), R.id.tv_clear, "field 'tv_clear'");
    return innerUnbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.galbetor.anquanmanager.activity.WebX5Activity>
      implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind is rejected because the first call drops the stored target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The nulled fields must match those assigned in bind.
     */
    protected void unbind(T target) {
      target.ll_back = null;
      target.tv_title = null;
      target.webview = null;
      target.tv_clear = null;
    }
  }
}
