/*
 * Connects ZuoYeListActivity's view fields to the views in its layout, and disconnects them later.
 * bind looks up each id in the source through the Finder, casts the view to the field's type and
 * stores it on the target. It then returns an unbinder that holds the target. Calling unbind on
 * that unbinder nulls every field that bind set, so the views are not kept after the screen is
 * gone. It works once, and a second call throws.
 */
package com.galbetor.anquanmanager.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anquanmanager.R;

public class ZuoYeListActivity$$ViewBinder<T extends ZuoYeListActivity> implements ViewBinder<T> {
  /**
   * Fills the fields in a fixed order. findRequiredView fails on the first id the layout lacks,
   * with that field's name in its message, so the fields after it stay unset.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_back, "field 'll_back'");
    target.ll_back = finder.castView(view, R.id.ll_back, "field 'll_back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.pull_to_refresh, "field 'pull_to_refresh'");
    target.pull_to_refresh = finder.castView(view, R.id.pull_to_refresh, "field 'pull_to_refresh'");
    view = finder.findRequiredView(source, R.id.my_listview, "field 'my_listview'");
    target.my_listview = finder.castView(view, R.id.my_listview, "field 'my_listview'");
    // view_nodata is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.view_nodata, "field 'view_nodata'");
    target.view_nodata = view;
    view = finder.findRequiredView(source, R.id.ll_record, "field 'll_record'");
    target.ll_record = finder.castView(view, R.id.ll_record, "field 'll_record'");
    view = finder.findRequiredView(source, R.id.ll_yichang, "field 'll_yichang'");
    target.ll_yichang = finder.castView(view, R.id.ll_yichang, "field 'll_yichang'");
    view = finder.findRequiredView(source, R.id.ll_neirong, "field 'll_neirong'");
    target.ll_neirong = finder.castView(view, R.id.ll_neirong, "field 'll_neirong'");
    view = finder.findRequiredView(source, R.id.tv_record, "field 'tv_record'");
    target.tv_record = finder.castView(view, R.id.tv_record, "field 'tv_record'");
    view = finder.findRequiredView(source, R.id.tv_yichang, "field 'tv_yichang'");
    target.tv_yichang = finder.castView(view, R.id.tv_yichang, "field 'tv_yichang'");
    view = finder.findRequiredView(source, R.id.tv_neirong, "field 'tv_neirong'");
    target.tv_neirong = finder.castView(view, R.id.tv_neirong, "field 'tv_neirong'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit'");
    target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
    view = finder.findRequiredView(source, R.id.tv_out, "field 'tv_out'");
    target.tv_out = finder.castView(view, R.id.tv_out, "field 'tv_out'");
    view = finder.findRequiredView(source, R.id.img_search, "field 'img_search'");
    target.img_search = finder.castView(view, R.id.img_search, "field 'img_search'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawer_layout'");
    target.drawer_layout = finder.castView(view, R.id.drawer_layout, "field 'drawer_layout'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.my_listview1, "field 'my_listview1'");
    target.my_listview1 = finder.castView(view, R.id.my_listview1, "field 'my_listview1'");
    view = finder.findRequiredView(source, R.id.ll_my, "field 'll_my'");
    target.ll_my = finder.castView(view, R.id.ll_my, "field 'll_my'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the bound target until unbind. A null target is the marker that the bindings were
   * already cleared.
   */
  protected static class InnerUnbinder<T extends ZuoYeListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the check-then-clear order always holds: the guard rejects a second call, unbind(T)
     * nulls the fields, and only then is the target dropped.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the eighteen fields that bind assigned. A field added to bind must also be
     * cleared here, or its view stays referenced.
     */
    protected void unbind(T target) {
      target.ll_back = null;
      target.tv_title = null;
      target.pull_to_refresh = null;
      target.my_listview = null;
      target.view_nodata = null;
      target.ll_record = null;
      target.ll_yichang = null;
      target.ll_neirong = null;
      target.tv_record = null;
      target.tv_yichang = null;
      target.tv_neirong = null;
      target.tv_submit = null;
      target.tv_out = null;
      target.img_search = null;
      target.drawer_layout = null;
      target.scrollView = null;
      target.my_listview1 = null;
      target.ll_my = null;
    }
  }
}
