/*
 * Wires the form's views into the activity's fields and later clears them. bind finds each view by
 * resource id inside source, casts it to the field's declared type and stores it on the target. It
 * returns an InnerUnbinder that keeps the target until unbind nulls the same 25 fields in the same
 * order. unbind may run only once.
 */
package com.galbetor.anquanmanager.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anquanmanager.R;

/**
 * T is bounded by the activity, so a subclass of it can be bound too. The fields are written
 * directly, so they must not be private.
 */
public class YinHuanSubmitActivity$$ViewBinder<T extends com.galbetor.anquanmanager.activity.YinHuanSubmitActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the layout lacks the id. The quoted description is what names
    // the field in that failure, so every id listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'll_back'");
    // castView casts to the type of the field receiving the result. A view of the wrong class
    // fails here at bind time, not later at first use.
    target.ll_back = finder.castView(view, R.id.ll_back, "field 'll_back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit'");
    target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
    view = finder.findRequiredView(source, R.id.tv_bumen, "field 'tv_bumen'");
    target.tv_bumen = finder.castView(view, R.id.tv_bumen, "field 'tv_bumen'");
    view = finder.findRequiredView(source, R.id.tv_renyuan, "field 'tv_renyuan'");
    target.tv_renyuan = finder.castView(view, R.id.tv_renyuan, "field 'tv_renyuan'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'll_content'");
    target.ll_content = finder.castView(view, R.id.ll_content, "field 'll_content'");
    view = finder.findRequiredView(source, R.id.img_upload, "field 'img_upload'");
    target.img_upload = finder.castView(view, R.id.img_upload, "field 'img_upload'");
    view = finder.findRequiredView(source, R.id.img_upload1, "field 'img_upload1'");
    target.img_upload1 = finder.castView(view, R.id.img_upload1, "field 'img_upload1'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_bumen1, "field 'tv_bumen1'");
    target.tv_bumen1 = finder.castView(view, R.id.tv_bumen1, "field 'tv_bumen1'");
    view = finder.findRequiredView(source, R.id.tv_renyuan1, "field 'tv_renyuan1'");
    target.tv_renyuan1 = finder.castView(view, R.id.tv_renyuan1, "field 'tv_renyuan1'");
    view = finder.findRequiredView(source, R.id.tv_renyuan2, "field 'tv_renyuan2'");
    target.tv_renyuan2 = finder.castView(view, R.id.tv_renyuan2, "field 'tv_renyuan2'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view = finder.findRequiredView(source, R.id.tv_dengji, "field 'tv_dengji'");
    target.tv_dengji = finder.castView(view, R.id.tv_dengji, "field 'tv_dengji'");
    view = finder.findRequiredView(source, R.id.tv_zgtype, "field 'tv_zgtype'");
    target.tv_zgtype = finder.castView(view, R.id.tv_zgtype, "field 'tv_zgtype'");
    view = finder.findRequiredView(source, R.id.et_yaoqiu, "field 'et_yaoqiu'");
    target.et_yaoqiu = finder.castView(view, R.id.et_yaoqiu, "field 'et_yaoqiu'");
    // The layout id tv_dizhi feeds the EditText field et_dizhi. The description names the field,
    // so an error for this lookup mentions et_dizhi.
    view = finder.findRequiredView(source, R.id.tv_dizhi, "field 'et_dizhi'");
    target.et_dizhi = finder.castView(view, R.id.tv_dizhi, "field 'et_dizhi'");
    view = finder.findRequiredView(source, R.id.tv_fujian, "field 'tv_fujian'");
    target.tv_fujian = finder.castView(view, R.id.tv_fujian, "field 'tv_fujian'");
    view = finder.findRequiredView(source, R.id.tv_zgtime, "field 'tv_zgtime'");
    target.tv_zgtime = finder.castView(view, R.id.tv_zgtime, "field 'tv_zgtime'");
    view = finder.findRequiredView(source, R.id.et_buhege, "field 'et_buhege'");
    target.et_buhege = finder.castView(view, R.id.et_buhege, "field 'et_buhege'");
    view = finder.findRequiredView(source, R.id.tv_wuguantype, "field 'tv_wuguantype'");
    target.tv_wuguantype = finder.castView(view, R.id.tv_wuguantype, "field 'tv_wuguantype'");
    view = finder.findRequiredView(source, R.id.tv_huanjie, "field 'tv_huanjie'");
    target.tv_huanjie = finder.castView(view, R.id.tv_huanjie, "field 'tv_huanjie'");
    view = finder.findRequiredView(source, R.id.et_cuoshi, "field 'et_cuoshi'");
    target.et_cuoshi = finder.castView(view, R.id.et_cuoshi, "field 'et_cuoshi'");
    view = finder.findRequiredView(source, R.id.ll_view, "field 'll_view'");
    target.ll_view = finder.castView(view, R.id.ll_view, "field 'll_view'");
    view = finder.findRequiredView(source, R.id.ll_view1, "field 'll_view1'");
    target.ll_view1 = finder.castView(view, R.id.ll_view1, "field 'll_view1'");
    return unbinder;
  }

  /**
   * This is an overridable hook, so a subclass can return its own InnerUnbinder subtype that
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * It holds a strong reference to the target until unbind runs.
   */
  protected static class InnerUnbinder<T extends com.galbetor.anquanmanager.activity.YinHuanSubmitActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call lands here and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference means a retained unbinder no longer keeps the activity reachable.
      target = null;
    }

    /**
     * This method is protected and separate from the final unbind(), so a subclass can clear its
     * own fields and call super.
     */
    protected void unbind(T target) {
      target.ll_back = null;
      target.tv_title = null;
      target.tv_submit = null;
      target.tv_bumen = null;
      target.tv_renyuan = null;
      target.ll_content = null;
      target.img_upload = null;
      target.img_upload1 = null;
      target.tv_time = null;
      target.tv_bumen1 = null;
      target.tv_renyuan1 = null;
      target.tv_renyuan2 = null;
      target.tv_type = null;
      target.tv_dengji = null;
      target.tv_zgtype = null;
      target.et_yaoqiu = null;
      target.et_dizhi = null;
      target.tv_fujian = null;
      target.tv_zgtime = null;
      target.et_buhege = null;
      target.tv_wuguantype = null;
      target.tv_huanjie = null;
      target.et_cuoshi = null;
      target.ll_view = null;
      target.ll_view1 = null;
    }
  }
}
