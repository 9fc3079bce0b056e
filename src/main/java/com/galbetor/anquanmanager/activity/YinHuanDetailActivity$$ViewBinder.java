package com.galbetor.anquanmanager.activity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anquanmanager.R.ViewIds;
import com.galbetor.anquanmanager.view.Mylistview;

/**
 * Assigns each view field of YinHuanDetailActivity from the layout. findRequiredView fails if an
 * id is absent, so every id listed here must exist in activity_yinhuandetail.
 */
public class YinHuanDetailActivity$$ViewBinder<T extends YinHuanDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.ll_back = (LinearLayout) finder.castView(finder.findRequiredView(source, ViewIds.ll_back, "field 'll_back'"),
                ViewIds.ll_back, "field 'll_back'");
        target.tv_title = (TextView) finder.castView(finder.findRequiredView(source, ViewIds.tv_title, "field 'tv_title'"),
                ViewIds.tv_title, "field 'tv_title'");
        target.tv_submit = (TextView) finder.castView(finder.findRequiredView(source, ViewIds.tv_submit, "field 'tv_submit'"),
                ViewIds.tv_submit, "field 'tv_submit'");
        target.tv_save = (TextView) finder.castView(finder.findRequiredView(source, ViewIds.tv_save, "field 'tv_save'"),
                ViewIds.tv_save, "field 'tv_save'");
        target.tv_bumen = (TextView) finder.castView(finder.findRequiredView(source, ViewIds.tv_bumen, "field 'tv_bumen'"),
                ViewIds.tv_bumen, "field 'tv_bumen'");
        target.tv_renyuan = (TextView) finder.castView(finder.findRequiredView(source, ViewIds.tv_renyuan, "field 'tv_renyuan'"),
                ViewIds.tv_renyuan, "field 'tv_renyuan'");
        target.et_content = (TextView) finder.castView(finder.findRequiredView(source, ViewIds.et_content, "field 'et_content'"),
                ViewIds.et_content, "field 'et_content'");
        target.ll_content = (LinearLayout) finder.castView(finder.findRequiredView(source, ViewIds.ll_content, "field 'll_content'"),
                ViewIds.ll_content, "field 'll_content'");
        target.img_upload = (ImageView) finder.castView(finder.findRequiredView(source, ViewIds.img_upload, "field 'img_upload'"),
                ViewIds.img_upload, "field 'img_upload'");
        target.tv_time = (TextView) finder.castView(finder.findRequiredView(source, ViewIds.tv_time, "field 'tv_time'"),
                ViewIds.tv_time, "field 'tv_time'");
        target.tv_bumen1 = (TextView) finder.castView(finder.findRequiredView(source, ViewIds.tv_bumen1, "field 'tv_bumen1'"),
                ViewIds.tv_bumen1, "field 'tv_bumen1'");
        target.tv_renyuan1 = (TextView) finder.castView(finder.findRequiredView(source, ViewIds.tv_renyuan1, "field 'tv_renyuan1'"),
                ViewIds.tv_renyuan1, "field 'tv_renyuan1'");
        target.tv_renyuan2 = (TextView) finder.castView(finder.findRequiredView(source, ViewIds.tv_renyuan2, "field 'tv_renyuan2'"),
                ViewIds.tv_renyuan2, "field 'tv_renyuan2'");
        target.tv_type = (TextView) finder.castView(finder.findRequiredView(source, ViewIds.tv_type, "field 'tv_type'"),
                ViewIds.tv_type, "field 'tv_type'");
        target.tv_dengji = (TextView) finder.castView(finder.findRequiredView(source, ViewIds.tv_dengji, "field 'tv_dengji'"),
                ViewIds.tv_dengji, "field 'tv_dengji'");
        target.tv_zgtype = (TextView) finder.castView(finder.findRequiredView(source, ViewIds.tv_zgtype, "field 'tv_zgtype'"),
                ViewIds.tv_zgtype, "field 'tv_zgtype'");
        target.et_yaoqiu = (TextView) finder.castView(finder.findRequiredView(source, ViewIds.et_yaoqiu, "field 'et_yaoqiu'"),
                ViewIds.et_yaoqiu, "field 'et_yaoqiu'");
        // This field is bound to the tv_dizhi id, not to an id named after the field.
        target.et_dizhi = (TextView) finder.castView(finder.findRequiredView(source, ViewIds.tv_dizhi, "field 'et_dizhi'"),
                ViewIds.tv_dizhi, "field 'et_dizhi'");
        target.tv_fujian = (TextView) finder.castView(finder.findRequiredView(source, ViewIds.tv_fujian, "field 'tv_fujian'"),
                ViewIds.tv_fujian, "field 'tv_fujian'");
        target.tv_zgtime = (TextView) finder.castView(finder.findRequiredView(source, ViewIds.tv_zgtime, "field 'tv_zgtime'"),
                ViewIds.tv_zgtime, "field 'tv_zgtime'");
        target.et_buhege = (TextView) finder.castView(finder.findRequiredView(source, ViewIds.et_buhege, "field 'et_buhege'"),
                ViewIds.et_buhege, "field 'et_buhege'");
        target.tv_wuguantype = (TextView) finder.castView(finder.findRequiredView(source, ViewIds.tv_wuguantype, "field 'tv_wuguantype'"),
                ViewIds.tv_wuguantype, "field 'tv_wuguantype'");
        target.tv_huanjie = (TextView) finder.castView(finder.findRequiredView(source, ViewIds.tv_huanjie, "field 'tv_huanjie'"),
                ViewIds.tv_huanjie, "field 'tv_huanjie'");
        target.et_biaoti = (TextView) finder.castView(finder.findRequiredView(source, ViewIds.et_biaoti, "field 'et_biaoti'"),
                ViewIds.et_biaoti, "field 'et_biaoti'");
        target.et_cuoshi = (EditText) finder.castView(finder.findRequiredView(source, ViewIds.et_cuoshi, "field 'et_cuoshi'"),
                ViewIds.et_cuoshi, "field 'et_cuoshi'");
        target.tv_renyuan3 = (TextView) finder.castView(finder.findRequiredView(source, ViewIds.tv_renyuan3, "field 'tv_renyuan3'"),
                ViewIds.tv_renyuan3, "field 'tv_renyuan3'");
        target.tv_fuchayijian = (EditText) finder.castView(finder.findRequiredView(source, ViewIds.tv_fuchayijian, "field 'tv_fuchayijian'"),
                ViewIds.tv_fuchayijian, "field 'tv_fuchayijian'");
        target.tv_shyijian = (EditText) finder.castView(finder.findRequiredView(source, ViewIds.tv_shyijian, "field 'tv_shyijian'"),
                ViewIds.tv_shyijian, "field 'tv_shyijian'");
        target.ll_zhenggai = (LinearLayout) finder.castView(finder.findRequiredView(source, ViewIds.ll_zhenggai, "field 'll_zhenggai'"),
                ViewIds.ll_zhenggai, "field 'll_zhenggai'");
        target.ll_fucha = (LinearLayout) finder.castView(finder.findRequiredView(source, ViewIds.ll_fucha, "field 'll_fucha'"),
                ViewIds.ll_fucha, "field 'll_fucha'");
        target.ll_shenhe = (LinearLayout) finder.castView(finder.findRequiredView(source, ViewIds.ll_shenhe, "field 'll_shenhe'"),
                ViewIds.ll_shenhe, "field 'll_shenhe'");
        target.tv_yijian = (TextView) finder.castView(finder.findRequiredView(source, ViewIds.tv_yijian, "field 'tv_yijian'"),
                ViewIds.tv_yijian, "field 'tv_yijian'");
        target.ll_click = (LinearLayout) finder.castView(finder.findRequiredView(source, ViewIds.ll_click, "field 'll_click'"),
                ViewIds.ll_click, "field 'll_click'");
        target.ll_view = (LinearLayout) finder.castView(finder.findRequiredView(source, ViewIds.ll_view, "field 'll_view'"),
                ViewIds.ll_view, "field 'll_view'");
        target.ll_view1 = (LinearLayout) finder.castView(finder.findRequiredView(source, ViewIds.ll_view1, "field 'll_view1'"),
                ViewIds.ll_view1, "field 'll_view1'");
        target.my_listview = (Mylistview) finder.castView(finder.findRequiredView(source, ViewIds.my_listview, "field 'my_listview'"),
                ViewIds.my_listview, "field 'my_listview'");
        target. tv_zgfenxi = (TextView) finder.castView(finder.findRequiredView(source, ViewIds.tv_zgfenxi, "field 'tv_zgfenxi'"),
                ViewIds.tv_zgfenxi, "field 'tv_zgfenxi'");
        target. et_zgzijin = (EditText) finder.castView(finder.findRequiredView(source, ViewIds.et_zgzijin, "field 'et_zgzijin'"),
                ViewIds.et_zgzijin, "field 'et_zgzijin'");
        target.et_gckz = (TextView) finder.castView(finder.findRequiredView(source, ViewIds.et_gckz, "field 'et_gckz'"),
                ViewIds.et_gckz, "field 'et_gckz'");
        target.et_aqgl = (TextView) finder.castView(finder.findRequiredView(source, ViewIds.et_aqgl, "field 'et_aqgl'"),
                ViewIds.et_aqgl, "field 'et_aqgl'");
        target.et_gtfh = (TextView) finder.castView(finder.findRequiredView(source, ViewIds.et_gtfh, "field 'et_gtfh'"),
                ViewIds.et_gtfh, "field 'et_gtfh'");
        target.et_yjcz = (TextView) finder.castView(finder.findRequiredView(source, ViewIds.et_yjcz, "field 'et_yjcz'"),
                ViewIds.et_yjcz, "field 'et_yjcz'");
        target.et_jypx = (TextView) finder.castView(finder.findRequiredView(source, ViewIds.et_jypx, "field 'et_jypx'"),
                ViewIds.et_jypx, "field 'et_jypx'");
        target.ll_xianqi = (LinearLayout) finder.castView(finder.findRequiredView(source, ViewIds.ll_xianqi, "field 'll_xianqi'"),
                ViewIds.ll_xianqi, "field 'll_xianqi'");
        target. tv_zgzijin = (TextView) finder.castView(finder.findRequiredView(source, ViewIds.tv_zgzijin, "field 'tv_zgzijin'"),
                ViewIds.tv_zgzijin, "field 'tv_zgzijin'");
        target. tv_yuanyin = (TextView) finder.castView(finder.findRequiredView(source, ViewIds.tv_yuanyin, "field 'tv_yuanyin'"),
                ViewIds.tv_yuanyin, "field 'tv_yuanyin'");
        target.ll_zhenggaizj = (LinearLayout) finder.castView(finder.findRequiredView(source, ViewIds.ll_zhenggaizj, "field 'll_zhenggaizj'"),
                ViewIds.ll_zhenggaizj, "field 'll_zhenggaizj'");
        target.ll_zhenggaifx = (LinearLayout) finder.castView(finder.findRequiredView(source, ViewIds.ll_zhenggaifx, "field 'll_zhenggaifx'"),
                ViewIds.ll_zhenggaifx, "field 'll_zhenggaifx'");
        target.et_yuan = (EditText) finder.castView(finder.findRequiredView(source, ViewIds.et_yuan, "field 'et_yuan'"),
                ViewIds.et_yuan, "field 'et_yuan'");
        // The unbinder keeps a reference to the activity until unbind() is called.
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Clears the view fields so a finished activity no longer holds its views. It may be used only
     * once.
     */
    protected static class InnerUnbinder<T extends YinHuanDetailActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) {
                // A second unbind is treated as a misuse and throws, instead of silently doing
                // nothing.
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            // Cleared after the fields are nulled, so if unbind(target) throws, the binder stays
            // usable.
            this.target = null;
        }

        /**
         * Must list exactly the fields assigned in bind(). A field left out keeps its view alive
         * after unbinding.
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
            target.ll_view = null;
            target.ll_view1 = null;
            target.my_listview = null;
            target. tv_zgfenxi = null;
            target.et_zgzijin = null;
            target.et_gckz = null;
            target.et_aqgl = null;
            target.et_gtfh = null;
            target.et_yjcz = null;
            target.et_jypx = null;
            target.ll_xianqi = null;
            target. tv_zgzijin = null;
            target. tv_yuanyin = null;
            target.ll_zhenggaizj = null;
            target.ll_zhenggaifx = null;
            target.et_yuan = null;
        }
    }
}
