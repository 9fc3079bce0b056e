/*
 * Binds twelve view fields of the activity to views looked up by id in the source, and returns an
 * unbinder that clears those same fields. bind fetches each view with findRequiredView and, where
 * the field is a subtype of View, casts it with castView, so a missing id or a wrong widget type
 * fails during bind. The returned InnerUnbinder keeps the activity until unbind is called once; a
 * second call throws.
 */
package com.galbetor.anquanmanager.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anquanmanager.R;
import com.galbetor.anquanmanager.view.Mylistview;

public class ZuoYeListdetailActivity$$ViewBinder<T extends ZuoYeListdetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup and goes through the overridable factory, so a
    // subclass can return its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_back, "field 'll_back'");
    target.ll_back = finder.castView(view, R.id.ll_back, "field 'll_back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.my_listview, "field 'my_listview'");
    target.my_listview = finder.castView(view, R.id.my_listview, "field 'my_listview'");
    view = finder.findRequiredView(source, R.id.view_nodata, "field 'view_nodata'");
    // view_nodata is typed as plain View, so the found view is stored without a cast.
    target.view_nodata = view;
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit'");
    target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
    view = finder.findRequiredView(source, R.id.tv_bohui, "field 'tv_bohui'");
    target.tv_bohui = finder.castView(view, R.id.tv_bohui, "field 'tv_bohui'");
    view = finder.findRequiredView(source, R.id.ll_shenhe, "field 'll_shenhe'");
    target.ll_shenhe = finder.castView(view, R.id.ll_shenhe, "field 'll_shenhe'");
    view = finder.findRequiredView(source, R.id.img_search, "field 'img_search'");
    target.img_search = finder.castView(view, R.id.img_search, "field 'img_search'");
    view = finder.findRequiredView(source, R.id.et_edit2, "field 'et_edit2'");
    target.et_edit2 = finder.castView(view, R.id.et_edit2, "field 'et_edit2'");
    view = finder.findRequiredView(source, R.id.my_listviewrizhi, "field 'my_listviewrizhi'");
    target.my_listviewrizhi = finder.castView(view, R.id.my_listviewrizhi, "field 'my_listviewrizhi'");
    view = finder.findRequiredView(source, R.id.ll_qrcode, "field 'll_qrcode'");
    target.ll_qrcode = finder.castView(view, R.id.ll_qrcode, "field 'll_qrcode'");
    view = finder.findRequiredView(source, R.id.img_qrcode, "field 'img_qrcode'");
    target.img_qrcode = finder.castView(view, R.id.img_qrcode, "field 'img_qrcode'");
    return unbinder;
  }

  /**
   * Protected factory: a subclass can override it to return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ZuoYeListdetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference frees the activity for collection and arms the guard above.
      target = null;
    }

    /**
     * Clears exactly the fields bind assigned, so the views stop being held through the activity.
     */
    protected void unbind(T target) {
      target.ll_back = null;
      target.tv_title = null;
      target.my_listview = null;
      target.view_nodata = null;
      target.tv_submit = null;
      target.tv_bohui = null;
      target.ll_shenhe = null;
      target.img_search = null;
      target.et_edit2 = null;
      target.my_listviewrizhi = null;
      target.ll_qrcode = null;
      target.img_qrcode = null;
    }
  }
}
