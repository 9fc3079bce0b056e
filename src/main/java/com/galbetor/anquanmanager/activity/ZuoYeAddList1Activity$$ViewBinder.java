/*
 * Binds the six view fields of ZuoYeAddList1Activity by resource id through Butter Knife's Finder,
 * and returns an unbinder that sets those same fields back to null. findRequiredView looks each id
 * up in source, so bind must run after the activity's layout exists. The InnerUnbinder keeps the
 * target only until its first unbind call.
 */
package com.galbetor.anquanmanager.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anquanmanager.R;

public class ZuoYeAddList1Activity$$ViewBinder<T extends ZuoYeAddList1Activity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.ll_back = finder.castView(finder.findRequiredView(source, R.id.ll_back, "field 'll_back'"), R.id.ll_back, "field 'll_back'");
    target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    target.my_listview = finder.castView(finder.findRequiredView(source, R.id.my_listview, "field 'my_listview'"), R.id.my_listview, "field 'my_listview'");
    // view_nodata is declared as a plain View, so it is assigned straight from findRequiredView
    // with no castView step.
    target.view_nodata = finder.findRequiredView(source, R.id.view_nodata, "field 'view_nodata'");
    target.tv_submit = finder.castView(finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit'"), R.id.tv_submit, "field 'tv_submit'");
    target.img_search = finder.castView(finder.findRequiredView(source, R.id.img_search, "field 'img_search'"), R.id.img_search, "field 'img_search'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ZuoYeAddList1Activity> implements Unbinder {
    private T target;
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is cleared after the first call, so a second unbind throws instead of clearing
      // the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This is protected so a subclass binder can override it to clear more fields; the final
     * unbind() keeps the null check and the clearing in one place.
     */
    protected void unbind(T target) {
      target.ll_back = null;
      target.tv_title = null;
      target.my_listview = null;
      target.view_nodata = null;
      target.tv_submit = null;
      target.img_search = null;
    }
  }
}
