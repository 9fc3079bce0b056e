/*
 * Binds the views of a DaTiJIexiActivity1 to its fields and later clears them. bind looks up each
 * required view by its resource id in source, casts it to the field's type and stores it on the
 * target, then returns an InnerUnbinder holding that target. Calling unbind on it sets the same
 * seven fields back to null and releases the target, so a second unbind call throws
 * IllegalStateException.
 */
package com.galbetor.anquanmanager.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anquanmanager.R;

public class DaTiJIexiActivity1$$ViewBinder<T extends DaTiJIexiActivity1> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T > unbinder = createUnbinder(target);
    // Each lookup passes the field name, so a view that is missing or of the wrong type is
    // reported against that field.
    target.ll_back = finder.castView(finder.findRequiredView(source, R.id.ll_back, "field 'll_back'"), R.id.ll_back, "field 'll_back'");
    target.vpager_four = finder.castView(finder.findRequiredView(source, R.id.vpager_four, "field 'vpager_four'"), R.id.vpager_four, "field 'vpager_four'");
    target.tv_num = finder.castView(finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'"), R.id.tv_num, "field 'tv_num'");
    target.tv_num1 = finder.castView(finder.findRequiredView(source, R.id.tv_num1, "field 'tv_num1'"), R.id.tv_num1, "field 'tv_num1'");
    target.gridview = finder.castView(finder.findRequiredView(source, R.id.gridview, "field 'gridview'"), R.id.gridview, "field 'gridview'");
    target.ll_time = finder.castView(finder.findRequiredView(source, R.id.ll_time, "field 'll_time'"), R.id.ll_time, "field 'll_time'");
    target.tv_collection = finder.castView(finder.findRequiredView(source, R.id.tv_collection, "field 'tv_collection'"), R.id.tv_collection, "field 'tv_collection'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends DaTiJIexiActivity1> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so this check turns a repeated call into an error
      // instead of a second clear.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ll_back = null;
      target.vpager_four = null;
      target.tv_num = null;
      target.tv_num1 = null;
      target.gridview = null;
      target.ll_time = null;
      target.tv_collection = null;
    }
  }
}
