/*
 * Fills each of the 49 view fields of a YinHuanDetailActivity with the view found under its
 * resource id in source, and returns an Unbinder that later sets those same fields back to null.
 * bind has to run before the activity reads any of these fields. Every lookup is a required one,
 * so a layout that lacks an id, or declares it with an incompatible view class, makes bind throw
 * instead of leaving a field null. The InnerUnbinder holds the target from bind until unbind, and
 * unbind works only once.
 */
package com.galbetor.anquanmanager.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anquanmanager.R;

/**
 * Fields are written directly on T, and YinHuanDetailActivity declares them without an access
 * modifier, so this binder must stay in the same package as the activity. The bound T also admits
 * any subclass of the activity.
 */
public class YinHuanDetailActivity$$ViewBinder<T extends YinHuanDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup, but it is returned only after all of them
        // succeed. If a lookup throws part way, the caller gets no unbinder, and the fields
        // already assigned stay set.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView throws when source has no view with this id. castView throws when the
        // view found is not an instance of the field's declared type. The quoted field name is
        // used only in those error messages.
        target.ll_back = finder.castView(finder.findRequiredView(source, R.id.ll_back, "field 'll_back'"),
                R.id.ll_back, "field 'll_back'");
        target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"),
                R.id.tv_title, "field 'tv_title'");
        target.tv_submit = finder.castView(finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit'"),
                R.id.tv_submit, "field 'tv_submit'");
        target.tv_save = finder.castView(finder.findRequiredView(source, R.id.tv_save, "field 'tv_save'"),
                R.id.tv_save, "field 'tv_save'");
        target.tv_bumen = finder.castView(finder.findRequiredView(source, R.id.tv_bumen, "field 'tv_bumen'"),
                R.id.tv_bumen, "field 'tv_bumen'");
        target.tv_renyuan = finder.castView(finder.findRequiredView(source, R.id.tv_renyuan, "field 'tv_renyuan'"),
                R.id.tv_renyuan, "field 'tv_renyuan'");
        target.et_content = finder.castView(finder.findRequiredView(source, R.id.et_content, "field 'et_content'"),
                R.id.et_content, "field 'et_content'");
        target.ll_content = finder.castView(finder.findRequiredView(source, R.id.ll_content, "field 'll_content'"),
                R.id.ll_content, "field 'll_content'");
        target.img_upload = finder.castView(finder.findRequiredView(source, R.id.img_upload, "field 'img_upload'"),
                R.id.img_upload, "field 'img_upload'");
        target.tv_time = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'"),
                R.id.tv_time, "field 'tv_time'");
        target.tv_bumen1 = finder.castView(finder.findRequiredView(source, R.id.tv_bumen1, "field 'tv_bumen1'"),
                R.id.tv_bumen1, "field 'tv_bumen1'");
        target.tv_renyuan1 = finder.castView(finder.findRequiredView(source, R.id.tv_renyuan1, "field 'tv_renyuan1'"),
                R.id.tv_renyuan1, "field 'tv_renyuan1'");
        target.tv_renyuan2 = finder.castView(finder.findRequiredView(source, R.id.tv_renyuan2, "field 'tv_renyuan2'"),
                R.id.tv_renyuan2, "field 'tv_renyuan2'");
        target.tv_type = finder.castView(finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'"),
                R.id.tv_type, "field 'tv_type'");
        target.tv_dengji = finder.castView(finder.findRequiredView(source, R.id.tv_dengji, "field 'tv_dengji'"),
                R.id.tv_dengji, "field 'tv_dengji'");
        target.tv_zgtype = finder.castView(finder.findRequiredView(source, R.id.tv_zgtype, "field 'tv_zgtype'"),
                R.id.tv_zgtype, "field 'tv_zgtype'");
        target.et_yaoqiu = finder.castView(finder.findRequiredView(source, R.id.et_yaoqiu, "field 'et_yaoqiu'"),
                R.id.et_yaoqiu, "field 'et_yaoqiu'");
        // The field and id names differ here: et_dizhi is filled from the view with id tv_dizhi,
        // and its error text names et_dizhi. Renaming the id in the layout means changing both
        // references on this statement.
        target.et_dizhi = finder.castView(finder.findRequiredView(source, R.id.tv_dizhi, "field 'et_dizhi'"),
                R.id.tv_dizhi, "field 'et_dizhi'");
        target.tv_fujian = finder.castView(finder.findRequiredView(source, R.id.tv_fujian, "field 'tv_fujian'"),
                R.id.tv_fujian, "field 'tv_fujian'");
        target.tv_zgtime = finder.castView(finder.findRequiredView(source, R.id.tv_zgtime, "field 'tv_zgtime'"),
                R.id.tv_zgtime, "field 'tv_zgtime'");
        target.et_buhege = finder.castView(finder.findRequiredView(source, R.id.et_buhege, "field 'et_buhege'"),
                R.id.et_buhege, "field 'et_buhege'");
        target.tv_wuguantype = finder.castView(finder.findRequiredView(source, R.id.tv_wuguantype, "field 'tv_wuguantype'"),
                R.id.tv_wuguantype, "field 'tv_wuguantype'");
        target.tv_huanjie = finder.castView(finder.findRequiredView(source, R.id.tv_huanjie, "field 'tv_huanjie'"),
                R.id.tv_huanjie, "field 'tv_huanjie'");
        target.et_biaoti = finder.castView(finder.findRequiredView(source, R.id.et_biaoti, "field 'et_biaoti'"),
                R.id.et_biaoti, "field 'et_biaoti'");
        target.et_cuoshi = finder.castView(finder.findRequiredView(source, R.id.et_cuoshi, "field 'et_cuoshi'"),
                R.id.et_cuoshi, "field 'et_cuoshi'");
        target.tv_renyuan3 = finder.castView(finder.findRequiredView(source, R.id.tv_renyuan3, "field 'tv_renyuan3'"),
                R.id.tv_renyuan3, "field 'tv_renyuan3'");
        target.tv_fuchayijian = finder.castView(finder.findRequiredView(source, R.id.tv_fuchayijian, "field 'tv_fuchayijian'"),
                R.id.tv_fuchayijian, "field 'tv_fuchayijian'");
        target.tv_shyijian = finder.castView(finder.findRequiredView(source, R.id.tv_shyijian, "field 'tv_shyijian'"),
                R.id.tv_shyijian, "field 'tv_shyijian'");
        target.ll_zhenggai = finder.castView(finder.findRequiredView(source, R.id.ll_zhenggai, "field 'll_zhenggai'"),
                R.id.ll_zhenggai, "field 'll_zhenggai'");
        target.ll_fucha = finder.castView(finder.findRequiredView(source, R.id.ll_fucha, "field 'll_fucha'"),
                R.id.ll_fucha, "field 'll_fucha'");
        target.ll_shenhe = finder.castView(finder.findRequiredView(source, R.id.ll_shenhe, "field 'll_shenhe'"),
                R.id.ll_shenhe, "field 'll_shenhe'");
        target.tv_yijian = finder.castView(finder.findRequiredView(source, R.id.tv_yijian, "field 'tv_yijian'"),
                R.id.tv_yijian, "field 'tv_yijian'");
        target.ll_click = finder.castView(finder.findRequiredView(source, R.id.ll_click, "field 'll_click'"),
                R.id.ll_click, "field 'll_click'");
        target.ll_view = finder.castView(finder.findRequiredView(source, R.id.ll_view, "field 'll_view'"),
                R.id.ll_view, "field 'll_view'");
        target.ll_view1 = finder.castView(finder.findRequiredView(source, R.id.ll_view1, "field 'll_view1'"),
                R.id.ll_view1, "field 'll_view1'");
        // The view under my_listview must be a Mylistview or a subclass, because the cast is to
        // the field's custom type and a plain ListView would fail it.
        target.my_listview = finder.castView(finder.findRequiredView(source, R.id.my_listview, "field 'my_listview'"),
                R.id.my_listview, "field 'my_listview'");
        target.tv_zgfenxi = finder.castView(finder.findRequiredView(source, R.id.tv_zgfenxi, "field 'tv_zgfenxi'"),
                R.id.tv_zgfenxi, "field 'tv_zgfenxi'");
        target.et_zgzijin = finder.castView(finder.findRequiredView(source, R.id.et_zgzijin, "field 'et_zgzijin'"),
                R.id.et_zgzijin, "field 'et_zgzijin'");
        target.et_gckz = finder.castView(finder.findRequiredView(source, R.id.et_gckz, "field 'et_gckz'"),
                R.id.et_gckz, "field 'et_gckz'");
        target.et_aqgl = finder.castView(finder.findRequiredView(source, R.id.et_aqgl, "field 'et_aqgl'"),
                R.id.et_aqgl, "field 'et_aqgl'");
        target.et_gtfh = finder.castView(finder.findRequiredView(source, R.id.et_gtfh, "field 'et_gtfh'"),
                R.id.et_gtfh, "field 'et_gtfh'");
        target.et_yjcz = finder.castView(finder.findRequiredView(source, R.id.et_yjcz, "field 'et_yjcz'"),
                R.id.et_yjcz, "field 'et_yjcz'");
        target.et_jypx = finder.castView(finder.findRequiredView(source, R.id.et_jypx, "field 'et_jypx'"),
                R.id.et_jypx, "field 'et_jypx'");
        target.ll_xianqi = finder.castView(finder.findRequiredView(source, R.id.ll_xianqi, "field 'll_xianqi'"),
                R.id.ll_xianqi, "field 'll_xianqi'");
        target.tv_zgzijin = finder.castView(finder.findRequiredView(source, R.id.tv_zgzijin, "field 'tv_zgzijin'"),
                R.id.tv_zgzijin, "field 'tv_zgzijin'");
        target.tv_yuanyin = finder.castView(finder.findRequiredView(source, R.id.tv_yuanyin, "field 'tv_yuanyin'"),
                R.id.tv_yuanyin, "field 'tv_yuanyin'");
        target.ll_zhenggaizj = finder.castView(finder.findRequiredView(source, R.id.ll_zhenggaizj, "field 'll_zhenggaizj'"),
                R.id.ll_zhenggaizj, "field 'll_zhenggaizj'");
        target.ll_zhenggaifx = finder.castView(finder.findRequiredView(source, R.id.ll_zhenggaifx, "field 'll_zhenggaifx'"),
                R.id.ll_zhenggaifx, "field 'll_zhenggaifx'");
        target.et_yuan = finder.castView(finder.findRequiredView(source, R.id.et_yuan, "field 'et_yuan'"),
                R.id.et_yuan, "field 'et_yuan'");
        // Reached only when all lookups have succeeded, so a returned unbinder always refers to a
        // fully bound target.
        return unbinder;
    }

    /**
     * Protected so that a subclass binder can return its own InnerUnbinder subclass, which clears
     * extra fields. bind always obtains its unbinder through this method.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Keeps the activity only between bind and unbind, then drops its reference. Static, so it
     * holds no hidden reference to the binder that made it.
     */
    protected static class InnerUnbinder<T extends YinHuanDetailActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Final so that the single-use check and the reset of target always wrap the clearing.
         * Subclasses extend what is cleared by overriding unbind(T).
         */
        @Override
        public final void unbind() {
            T target = this.target;
            // A null target means unbind has already run. A second call throws
            // IllegalStateException rather than clearing nothing silently.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            // Cleared only after unbind(T) returns. If clearing throws, target stays set and
            // unbind can be called again.
            this.target = null;
        }

        /**
         * Nulls every field that bind assigns, in the same order. A field added to bind must also
         * be added here, or it keeps its view after unbind.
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
