/*
 * Binds the list and the empty-state view of a TestRecordFragment from an inflated layout. The
 * returned InnerUnbinder clears both fields again.
 */
package com.galbetor.anquanmanager.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anquanmanager.R;
import com.galbetor.anquanmanager.view.Mylistview;

public class TestRecordFragment$$ViewBinder<T extends TestRecordFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.my_listview, "field 'my_listview'");
    target.my_listview = finder.castView(view, R.id.my_listview, "field 'my_listview'");
    view = finder.findRequiredView(source, R.id.view_nodata, "field 'view_nodata'");
    // view_nodata is a plain View field, so no cast is needed.
    target.view_nodata = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TestRecordFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Can run once per bind. Because target is set to null afterwards, a repeat call throws
     * IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.my_listview = null;
      target.view_nodata = null;
    }
  }
}
