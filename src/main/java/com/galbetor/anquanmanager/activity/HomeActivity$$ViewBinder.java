/*
 * Copies the activity's views from the inflated layout into its annotated fields, and later clears
 * them again. bind looks up each id through the Finder, casts the view to the field's type and
 * stores it on the target. It then returns an unbinder that holds the same target. That unbinder's
 * unbind nulls all seventeen fields once and refuses a second call, so bind and unbind must come
 * in pairs.
 */
package com.galbetor.anquanmanager.activity;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anquanmanager.R;

public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ViewBinder<T> {
    /**
     * findRequiredView fails with an exception naming the field, such as "field 'll_tab1'", when
     * an id is not in the layout, so every id listed here must exist in the inflated view.
     * castView uses the same text to label a failed cast.
     */
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is made before any field is set. createUnbinder is protected so that a
        // subclass binder can return its own InnerUnbinder that clears extra fields.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.ll_tab1 = finder.castView(finder.findRequiredView(source, R.id.ll_tab1, "field 'll_tab1'"), R.id.ll_tab1, "field 'll_tab1'");
        target.ll_tab2 = finder.castView(finder.findRequiredView(source, R.id.ll_tab2, "field 'll_tab2'"), R.id.ll_tab2, "field 'll_tab2'");
        target.ll_tab3 = finder.castView(finder.findRequiredView(source, R.id.ll_tab3, "field 'll_tab3'"), R.id.ll_tab3, "field 'll_tab3'");
        target.ll_tab4 = finder.castView(finder.findRequiredView(source, R.id.ll_tab4, "field 'll_tab4'"), R.id.ll_tab4, "field 'll_tab4'");
        target.ll_tab5 = finder.castView(finder.findRequiredView(source, R.id.ll_tab5, "field 'll_tab5'"), R.id.ll_tab5, "field 'll_tab5'");
        target.ll_tab6 = finder.castView(finder.findRequiredView(source, R.id.ll_tab6, "field 'll_tab6'"), R.id.ll_tab6, "field 'll_tab6'");
        target.ll_tab7 = finder.castView(finder.findRequiredView(source, R.id.ll_tab7, "field 'll_tab7'"), R.id.ll_tab7, "field 'll_tab7'");
        target.ll_tab8 = finder.castView(finder.findRequiredView(source, R.id.ll_tab8, "field 'll_tab8'"), R.id.ll_tab8, "field 'll_tab8'");
        // tv_out is also the id the click switch matches for logout.
        target.tv_out = finder.castView(finder.findRequiredView(source, R.id.tv_out, "field 'tv_out'"), R.id.tv_out, "field 'tv_out'");
        target.tv_1 = finder.castView(finder.findRequiredView(source, R.id.tv_1, "field 'tv_1'"), R.id.tv_1, "field 'tv_1'");
        target.tv_2 = finder.castView(finder.findRequiredView(source, R.id.tv_2, "field 'tv_2'"), R.id.tv_2, "field 'tv_2'");
        target.tv_3 = finder.castView(finder.findRequiredView(source, R.id.tv_3, "field 'tv_3'"), R.id.tv_3, "field 'tv_3'");
        target.ll_qiti = finder.castView(finder.findRequiredView(source, R.id.ll_qiti, "field 'll_qiti'"), R.id.ll_qiti, "field 'll_qiti'");
        target.ll_gongyi = finder.castView(finder.findRequiredView(source, R.id.ll_gongyi, "field 'll_gongyi'"), R.id.ll_gongyi, "field 'll_gongyi'");
        target.tv_name = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
        target.tv_num1 = finder.castView(finder.findRequiredView(source, R.id.tv_num1, "field 'tv_num1'"), R.id.tv_num1, "field 'tv_num1'");
        target.tv_num2 = finder.castView(finder.findRequiredView(source, R.id.tv_num2, "field 'tv_num2'"), R.id.tv_num2, "field 'tv_num2'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Keeps the bound activity until unbind runs; clearing the reference afterwards is how a
     * repeated unbind is detected.
     */
    protected static class InnerUnbinder<T extends HomeActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Declared final so the one-shot check always runs. The first call clears the fields and
         * drops target; a second call finds target null and throws IllegalStateException.
         */
        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Must clear the same fields that bind set; a field added to bind but not here keeps its
         * view after unbind.
         */
        protected void unbind(T target) {
            target.ll_tab1 = null;
            target.ll_tab2 = null;
            target.ll_tab3 = null;
            target.ll_tab4 = null;
            target.ll_tab5 = null;
            target.ll_tab6 = null;
            target.ll_tab7 = null;
            target.ll_tab8 = null;
            target.tv_out = null;
            target.tv_1 = null;
            target.tv_2 = null;
            target.tv_3 = null;
            target.ll_qiti = null;
            target.ll_gongyi = null;
            target.tv_name = null;
            target.tv_num1 = null;
            target.tv_num2 = null;
        }
    }
}
