/*
 * Connects YinHuanDetail2Activity's view fields to the views in its layout, and releases them
 * again. bind looks up each layout id in source through finder, casts the view to the field's
 * declared type and assigns it straight into the target, so every bound field in the activity must
 * be visible from this package. The returned InnerUnbinder keeps the target until unbind clears
 * those same fields. The activity calls bind from onCreate, and every lookup here is required, so
 * the layout must already be set when bind runs.
 */
package com.galbetor.anquanmanager.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anquanmanager.R;

/**
 * T is bounded by the activity, so this binder serves that activity or any subclass of it, and
 * each gets the same fields assigned.
 */
public class YinHuanDetail2Activity$$ViewBinder<T extends YinHuanDetail2Activity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails on a missing id rather than returning null, and the quoted string
    // names the field in that error. castView then checks the view against the field's type, so a
    // layout widget of a different class fails here rather than later inside the activity.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'll_back'");
    target.ll_back = finder.castView(view, R.id.ll_back, "field 'll_back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit'");
    target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tv_save'");
    target.tv_save = finder.castView(view, R.id.tv_save, "field 'tv_save'");
    view = finder.findRequiredView(source, R.id.tv_bumen, "field 'tv_bumen'");
    target.tv_bumen = finder.castView(view, R.id.tv_bumen, "field 'tv_bumen'");
    view = finder.findRequiredView(source, R.id.tv_renyuan, "field 'tv_renyuan'");
    target.tv_renyuan = finder.castView(view, R.id.tv_renyuan, "field 'tv_renyuan'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
    target.et_content = finder.castView(view, R.id.et_content, "field 'et_content'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'll_content'");
    target.ll_content = finder.castView(view, R.id.ll_content, "field 'll_content'");
    view = finder.findRequiredView(source, R.id.img_upload, "field 'img_upload'");
    target.img_upload = finder.castView(view, R.id.img_upload, "field 'img_upload'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_bumen1, "field 'tv_bumen1'");
    target.tv_bumen1 = finder.castView(view, R.id.tv_bumen1, "field 'tv_bumen1'");
    view = finder.findRequiredView(source, R.id.tv_bumen2, "field 'tv_bumen2'");
    target.tv_bumen2 = finder.castView(view, R.id.tv_bumen2, "field 'tv_bumen2'");
    view = finder.findRequiredView(source, R.id.tv_renyuan1, "field 'tv_renyuan1'");
    target.tv_renyuan1 = finder.castView(view, R.id.tv_renyuan1, "field 'tv_renyuan1'");
    view = finder.findRequiredView(source, R.id.tv_renyuan2, "field 'tv_renyuan2'");
    target.tv_renyuan2 = finder.castView(view, R.id.tv_renyuan2, "field 'tv_renyuan2'");
    view = finder.findRequiredView(source, R.id.tv_renyuan4, "field 'tv_renyuan4'");
    target.tv_renyuan4 = finder.castView(view, R.id.tv_renyuan4, "field 'tv_renyuan4'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view = finder.findRequiredView(source, R.id.tv_dengji, "field 'tv_dengji'");
    target.tv_dengji = finder.castView(view, R.id.tv_dengji, "field 'tv_dengji'");
    view = finder.findRequiredView(source, R.id.tv_zgtype, "field 'tv_zgtype'");
    target.tv_zgtype = finder.castView(view, R.id.tv_zgtype, "field 'tv_zgtype'");
    view = finder.findRequiredView(source, R.id.et_yaoqiu, "field 'et_yaoqiu'");
    target.et_yaoqiu = finder.castView(view, R.id.et_yaoqiu, "field 'et_yaoqiu'");
    // This pair looks up R.id.tv_dizhi but stores the view in et_dizhi, and its error text quotes
    // et_dizhi. Renaming the id or the field means updating both id arguments and the quoted name
    // together.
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
    view = finder.findRequiredView(source, R.id.et_biaoti, "field 'et_biaoti'");
    target.et_biaoti = finder.castView(view, R.id.et_biaoti, "field 'et_biaoti'");
    view = finder.findRequiredView(source, R.id.et_cuoshi, "field 'et_cuoshi'");
    target.et_cuoshi = finder.castView(view, R.id.et_cuoshi, "field 'et_cuoshi'");
    view = finder.findRequiredView(source, R.id.tv_renyuan3, "field 'tv_renyuan3'");
    target.tv_renyuan3 = finder.castView(view, R.id.tv_renyuan3, "field 'tv_renyuan3'");
    view = finder.findRequiredView(source, R.id.tv_fuchayijian, "field 'tv_fuchayijian'");
    target.tv_fuchayijian = finder.castView(view, R.id.tv_fuchayijian, "field 'tv_fuchayijian'");
    view = finder.findRequiredView(source, R.id.tv_shyijian, "field 'tv_shyijian'");
    target.tv_shyijian = finder.castView(view, R.id.tv_shyijian, "field 'tv_shyijian'");
    view = finder.findRequiredView(source, R.id.ll_zhenggai, "field 'll_zhenggai'");
    target.ll_zhenggai = finder.castView(view, R.id.ll_zhenggai, "field 'll_zhenggai'");
    view = finder.findRequiredView(source, R.id.ll_fucha, "field 'll_fucha'");
    target.ll_fucha = finder.castView(view, R.id.ll_fucha, "field 'll_fucha'");
    view = finder.findRequiredView(source, R.id.ll_shenhe, "field 'll_shenhe'");
    target.ll_shenhe = finder.castView(view, R.id.ll_shenhe, "field 'll_shenhe'");
    view = finder.findRequiredView(source, R.id.tv_yijian, "field 'tv_yijian'");
    target.tv_yijian = finder.castView(view, R.id.tv_yijian, "field 'tv_yijian'");
    view = finder.findRequiredView(source, R.id.ll_click, "field 'll_click'");
    target.ll_click = finder.castView(view, R.id.ll_click, "field 'll_click'");
    view = finder.findRequiredView(source, R.id.ll_qianzhuan, "field 'll_qianzhuan'");
    target.ll_qianzhuan = finder.castView(view, R.id.ll_qianzhuan, "field 'll_qianzhuan'");
    view = finder.findRequiredView(source, R.id.ll_yanqi, "field 'll_yanqi'");
    target.ll_yanqi = finder.castView(view, R.id.ll_yanqi, "field 'll_yanqi'");
    view = finder.findRequiredView(source, R.id.tv_renyuan5, "field 'tv_renyuan5'");
    target.tv_renyuan5 = finder.castView(view, R.id.tv_renyuan5, "field 'tv_renyuan5'");
    view = finder.findRequiredView(source, R.id.tv_yanqiyuanyin, "field 'tv_yanqiyuanyin'");
    target.tv_yanqiyuanyin = finder.castView(view, R.id.tv_yanqiyuanyin, "field 'tv_yanqiyuanyin'");
    view = finder.findRequiredView(source, R.id.tv_time2, "field 'tv_time2'");
    target.tv_time2 = finder.castView(view, R.id.tv_time2, "field 'tv_time2'");
    view = finder.findRequiredView(source, R.id.ll_view1, "field 'll_view1'");
    target.ll_view1 = finder.castView(view, R.id.ll_view1, "field 'll_view1'");
    // my_listview is cast to the project's Mylistview type. The activity gives it the log adapter
    // in initView, which relies on this assignment having happened first.
    view = finder.findRequiredView(source, R.id.my_listview, "field 'my_listview'");
    target.my_listview = finder.castView(view, R.id.my_listview, "field 'my_listview'");
    view = finder.findRequiredView(source, R.id.et_gckz, "field 'et_gckz'");
    target.et_gckz = finder.castView(view, R.id.et_gckz, "field 'et_gckz'");
    view = finder.findRequiredView(source, R.id.et_aqgl, "field 'et_aqgl'");
    target.et_aqgl = finder.castView(view, R.id.et_aqgl, "field 'et_aqgl'");
    view = finder.findRequiredView(source, R.id.et_gtfh, "field 'et_gtfh'");
    target.et_gtfh = finder.castView(view, R.id.et_gtfh, "field 'et_gtfh'");
    view = finder.findRequiredView(source, R.id.et_yjcz, "field 'et_yjcz'");
    target.et_yjcz = finder.castView(view, R.id.et_yjcz, "field 'et_yjcz'");
    view = finder.findRequiredView(source, R.id.et_jypx, "field 'et_jypx'");
    target.et_jypx = finder.castView(view, R.id.et_jypx, "field 'et_jypx'");
    view = finder.findRequiredView(source, R.id.ll_xianqi, "field 'll_xianqi'");
    target.ll_xianqi = finder.castView(view, R.id.ll_xianqi, "field 'll_xianqi'");
    view = finder.findRequiredView(source, R.id.et_yuan, "field 'et_yuan'");
    target.et_yuan = finder.castView(view, R.id.et_yuan, "field 'et_yuan'");
    // Returned so the caller can clear these fields; nothing is cleared until unbind is called on
    // it.
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own InnerUnbinder subclass that clears
   * extra fields; bind always obtains its unbinder through this factory.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target between bind and unbind. Being static, it keeps no reference to the
   * binder, only to the target.
   */
  protected static class InnerUnbinder<T extends YinHuanDetail2Activity> implements Unbinder {
    /**
     * Non-null until the first unbind; null afterwards marks the bindings as cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the null check and the reset always wrap the field clearing. The first call clears
     * the fields and drops the target; a second call throws IllegalStateException instead of
     * clearing again.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Sets to null every field that bind assigned, in the same order, so the activity stops
     * holding its views. A field added to bind needs a matching line here, and a subclass
     * overriding this should call super to keep the list complete.
     */
    protected void unbind(T target) {
      target.ll_back = null;
      target.tv_title = null;
      target.tv_submit = null;
      target.tv_save = null;
      target.tv_bumen = null;
      target.tv_renyuan = null;
      target.et_content = null;
      target.ll_content = null;
      target.img_upload = null;
      target.tv_time = null;
      target.tv_bumen1 = null;
      target.tv_bumen2 = null;
      target.tv_renyuan1 = null;
      target.tv_renyuan2 = null;
      target.tv_renyuan4 = null;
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
      target.et_biaoti = null;
      target.et_cuoshi = null;
      target.tv_renyuan3 = null;
      target.tv_fuchayijian = null;
      target.tv_shyijian = null;
      target.ll_zhenggai = null;
      target.ll_fucha = null;
      target.ll_shenhe = null;
      target.tv_yijian = null;
      target.ll_click = null;
      target.ll_qianzhuan = null;
      target.ll_yanqi = null;
      target.tv_renyuan5 = null;
      target.tv_yanqiyuanyin = null;
      target.tv_time2 = null;
      target.ll_view1 = null;
      target.my_listview = null;
      target.et_gckz = null;
      target.et_aqgl = null;
      target.et_gtfh = null;
      target.et_yjcz = null;
      target.et_jypx = null;
      target.ll_xianqi = null;
      target.et_yuan = null;
    }
  }
}
