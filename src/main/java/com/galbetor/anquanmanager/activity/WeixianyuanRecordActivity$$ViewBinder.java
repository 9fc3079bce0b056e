/*
 * Connects the views of a record-list screen to the activity's fields and later releases them.
 * bind looks up each required view by its id in source, casts it to the field's type and stores it
 * on target. It returns an unbinder that holds that target, and unbind later clears the same six
 * fields.
 */
package com.galbetor.anquanmanager.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anquanmanager.R;

public class WeixianyuanRecordActivity$$ViewBinder<T extends WeixianyuanRecordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first but returned only after every field is set; createUnbinder is
    // protected so a subclass can supply its own.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when an id is absent, so binding stops at the first missing view.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'll_back'");
    target.ll_back = finder.castView(view, R.id.ll_back, "field 'll_back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.pull_to_refresh, "field 'pull_to_refresh'");
    target.pull_to_refresh = finder.castView(view, R.id.pull_to_refresh, "field 'pull_to_refresh'");
    view = finder.findRequiredView(source, R.id.my_listview, "field 'my_listview'");
    target.my_listview = finder.castView(view, R.id.my_listview, "field 'my_listview'");
    view = finder.findRequiredView(source, R.id.view_nodata, "field 'view_nodata'");
    // view_nodata is declared as a plain View, so it is stored without a cast.
    target.view_nodata = view;
    view = finder.findRequiredView(source, R.id.img_add, "field 'img_add'");
    target.img_add = finder.castView(view, R.id.img_add, "field 'img_add'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WeixianyuanRecordActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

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
