/*
 * Binds the six view fields of a TestActivity to the views with matching ids in the given source,
 * and returns an unbinder that later sets those same fields back to null. Each lookup goes through
 * the ButterKnife Finder's required lookup, so an id missing from the layout stops binding with an
 * error instead of leaving a null field.
 */
package com.galbetor.anquanmanager.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anquanmanager.R;

public class TestActivity$$ViewBinder<T extends com.galbetor.anquanmanager.activity.TestActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made through an overridable factory before any field is set, so a subclass
    // binder can supply its own unbinder that clears extra fields.
    InnerUnbinder<T> innerUnbinder = createUnbinder(target);
    target.ll_back = finder.castView(finder.findRequiredView(source, R.id.ll_back, "field 'll_back'"), R.id.ll_back, "field 'll_back'");
    target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    target.pull_to_refresh = finder.castView(finder.findRequiredView(source, R.id.pull_to_refresh, "field 'pull_to_refresh'"), R.id.pull_to_refresh, "field 'pull_to_refresh'");
    target.my_listview = finder.castView(finder.findRequiredView(source, R.id.my_listview, "field 'my_listview'"), R.id.my_listview, "field 'my_listview'");
    // No cast is needed here because the field is declared as a plain View.
    target.view_nodata = finder.findRequiredView(source, R.id.view_nodata, "field 'view_nodata'");
    target.img_add = finder.castView(finder.findRequiredView(source, R.id.img_add, "field 'img_add'"), R.id.img_add, "field 'img_add'");
    return innerUnbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.galbetor.anquanmanager.activity.TestActivity>
      implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice is rejected, because the first call drops the reference to the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This must null exactly the fields that bind assigns; a field added there but not here would
     * keep its view alive after unbind.
     */
    protected void unbind(T target) {
      target.ll_back = null;
      target.tv_title = null;
      target.pull_to_refresh = null;
      target.my_listview = null;
      target.view_nodata = null;
      target.img_add = null;
    }
  }
}
