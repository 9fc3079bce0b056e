/*
 * Looks up every view that ZuoYeActivity reads through its package-private fields, assigns them,
 * and returns an object that can later clear them. bind works in a fixed order: the back button
 * and title, two standalone tab layouts, sixteen count TextViews, and then three lists of ten tab
 * layouts each. Every lookup is required, so a layout that lacks one of these ids, or that holds a
 * view of an incompatible type, fails during bind instead of leaving a null field. The returned
 * InnerUnbinder keeps the target until unbind is called once, and that call sets every field
 * assigned here back to null.
 */
package com.galbetor.anquanmanager.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.galbetor.anquanmanager.R;

/**
 * T can be any subclass of ZuoYeActivity, so the same lookups also fill the inherited fields of a
 * subclass.
 */
public class ZuoYeActivity$$ViewBinder<T extends ZuoYeActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup, through the overridable factory below, but it
        // is returned only after all lookups succeed; if one throws, the caller never receives it.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView throws when source has no view with this id and puts the quoted
        // description in its message; castView then casts to the field's declared type, so pairing
        // a LinearLayout field with a different view class fails here.
        target.ll_back = finder.castView(finder.findRequiredView(source, R.id.ll_back, "field 'll_back'"), R.id.ll_back, "field 'll_back'");
        target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        target.ll_tab31 = finder.castView(finder.findRequiredView(source, R.id.ll_tab31, "field 'll_tab31'"), R.id.ll_tab31, "field 'll_tab31'");
        target.ll_tab32 = finder.castView(finder.findRequiredView(source, R.id.ll_tab32, "field 'll_tab32'"), R.id.ll_tab32, "field 'll_tab32'");
        // tv_num1 to tv_num8 and tv_num11 to tv_num88 are two sets of eight, one slot per task
        // type; the activity fills each set from a separate request.
        target.tv_num1 = finder.castView(finder.findRequiredView(source, R.id.tv_num1, "field 'tv_num1'"), R.id.tv_num1, "field 'tv_num1'");
        target.tv_num2 = finder.castView(finder.findRequiredView(source, R.id.tv_num2, "field 'tv_num2'"), R.id.tv_num2, "field 'tv_num2'");
        target.tv_num3 = finder.castView(finder.findRequiredView(source, R.id.tv_num3, "field 'tv_num3'"), R.id.tv_num3, "field 'tv_num3'");
        target.tv_num4 = finder.castView(finder.findRequiredView(source, R.id.tv_num4, "field 'tv_num4'"), R.id.tv_num4, "field 'tv_num4'");
        target.tv_num5 = finder.castView(finder.findRequiredView(source, R.id.tv_num5, "field 'tv_num5'"), R.id.tv_num5, "field 'tv_num5'");
        target.tv_num6 = finder.castView(finder.findRequiredView(source, R.id.tv_num6, "field 'tv_num6'"), R.id.tv_num6, "field 'tv_num6'");
        target.tv_num7 = finder.castView(finder.findRequiredView(source, R.id.tv_num7, "field 'tv_num7'"), R.id.tv_num7, "field 'tv_num7'");
        target.tv_num8 = finder.castView(finder.findRequiredView(source, R.id.tv_num8, "field 'tv_num8'"), R.id.tv_num8, "field 'tv_num8'");
        target.tv_num11 = finder.castView(finder.findRequiredView(source, R.id.tv_num11, "field 'tv_num11'"), R.id.tv_num11, "field 'tv_num11'");
        target.tv_num22 = finder.castView(finder.findRequiredView(source, R.id.tv_num22, "field 'tv_num22'"), R.id.tv_num22, "field 'tv_num22'");
        target.tv_num33 = finder.castView(finder.findRequiredView(source, R.id.tv_num33, "field 'tv_num33'"), R.id.tv_num33, "field 'tv_num33'");
        target.tv_num44 = finder.castView(finder.findRequiredView(source, R.id.tv_num44, "field 'tv_num44'"), R.id.tv_num44, "field 'tv_num44'");
        target.tv_num55 = finder.castView(finder.findRequiredView(source, R.id.tv_num55, "field 'tv_num55'"), R.id.tv_num55, "field 'tv_num55'");
        target.tv_num66 = finder.castView(finder.findRequiredView(source, R.id.tv_num66, "field 'tv_num66'"), R.id.tv_num66, "field 'tv_num66'");
        target.tv_num77 = finder.castView(finder.findRequiredView(source, R.id.tv_num77, "field 'tv_num77'"), R.id.tv_num77, "field 'tv_num77'");
        target.tv_num88 = finder.castView(finder.findRequiredView(source, R.id.tv_num88, "field 'tv_num88'"), R.id.tv_num88, "field 'tv_num88'");
        // The ten lookups keep their listed order, so viewList1.get(0) is ll_tab1 and get(9) is
        // ll_tab10; the activity reads these lists by index 0 to 9. All entries share the
        // description for viewList1, so a missing ll_tab7 is reported under the list's name.
        target.viewList1 = Utils.listOf(
                finder.findRequiredView(source, R.id.ll_tab1, "field 'viewList1'"),
                finder.findRequiredView(source, R.id.ll_tab2, "field 'viewList1'"),
                finder.findRequiredView(source, R.id.ll_tab3, "field 'viewList1'"),
                finder.findRequiredView(source, R.id.ll_tab4, "field 'viewList1'"),
                finder.findRequiredView(source, R.id.ll_tab5, "field 'viewList1'"),
                finder.findRequiredView(source, R.id.ll_tab6, "field 'viewList1'"),
                finder.findRequiredView(source, R.id.ll_tab7, "field 'viewList1'"),
                finder.findRequiredView(source, R.id.ll_tab8, "field 'viewList1'"),
                finder.findRequiredView(source, R.id.ll_tab9, "field 'viewList1'"),
                finder.findRequiredView(source, R.id.ll_tab10, "field 'viewList1'"));
        // This list repeats the pattern for ll_tab11 to ll_tab20; ll_tab31 and ll_tab32 are bound
        // above as plain fields, not as a fourth list.
        target.viewList2 = Utils.listOf(
                finder.findRequiredView(source, R.id.ll_tab11, "field 'viewList2'"),
                finder.findRequiredView(source, R.id.ll_tab12, "field 'viewList2'"),
                finder.findRequiredView(source, R.id.ll_tab13, "field 'viewList2'"),
                finder.findRequiredView(source, R.id.ll_tab14, "field 'viewList2'"),
                finder.findRequiredView(source, R.id.ll_tab15, "field 'viewList2'"),
                finder.findRequiredView(source, R.id.ll_tab16, "field 'viewList2'"),
                finder.findRequiredView(source, R.id.ll_tab17, "field 'viewList2'"),
                finder.findRequiredView(source, R.id.ll_tab18, "field 'viewList2'"),
                finder.findRequiredView(source, R.id.ll_tab19, "field 'viewList2'"),
                finder.findRequiredView(source, R.id.ll_tab20, "field 'viewList2'"));
        // ll_tab21 to ll_tab30 make up the third list; together with the two fields above, this
        // covers ll_tab1 through ll_tab32, which are all the tab ids the activity's click listener
        // switches on.
        target.viewList3 = Utils.listOf(
                finder.findRequiredView(source, R.id.ll_tab21, "field 'viewList3'"),
                finder.findRequiredView(source, R.id.ll_tab22, "field 'viewList3'"),
                finder.findRequiredView(source, R.id.ll_tab23, "field 'viewList3'"),
                finder.findRequiredView(source, R.id.ll_tab24, "field 'viewList3'"),
                finder.findRequiredView(source, R.id.ll_tab25, "field 'viewList3'"),
                finder.findRequiredView(source, R.id.ll_tab26, "field 'viewList3'"),
                finder.findRequiredView(source, R.id.ll_tab27, "field 'viewList3'"),
                finder.findRequiredView(source, R.id.ll_tab28, "field 'viewList3'"),
                finder.findRequiredView(source, R.id.ll_tab29, "field 'viewList3'"),
                finder.findRequiredView(source, R.id.ll_tab30, "field 'viewList3'"));
        return unbinder;
    }

    /**
     * This factory is protected, so a subclass binder can supply its own InnerUnbinder subclass
     * that clears additional fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * The class is static, so it holds no reference to the binder, only to the target it was
     * created for.
     */
    protected static class InnerUnbinder<T extends ZuoYeActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second call finds target already null and throws, so each unbinder clears its
            // bindings at most once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // The reference is dropped only after unbind(target) returns; if the overridable
            // clearing step throws, target stays set and the null check above still passes on a
            // later call.
            this.target = null;
        }

        /**
         * Clears the same twenty-three fields that bind assigned. A field added to bind must also
         * be nulled here, or the activity keeps that view reachable after unbinding.
         */
        protected void unbind(T target) {
            target.ll_back = null;
            target.tv_title = null;
            target.ll_tab31 = null;
            target.ll_tab32 = null;
            target.tv_num1 = null;
            target.tv_num2 = null;
            target.tv_num3 = null;
            target.tv_num4 = null;
            target.tv_num5 = null;
            target.tv_num6 = null;
            target.tv_num7 = null;
            target.tv_num8 = null;
            target.tv_num11 = null;
            target.tv_num22 = null;
            target.tv_num33 = null;
            target.tv_num44 = null;
            target.tv_num55 = null;
            target.tv_num66 = null;
            target.tv_num77 = null;
            target.tv_num88 = null;
            // Only the list references are dropped; the views inside the lists are not changed.
            target.viewList1 = null;
            target.viewList2 = null;
            target.viewList3 = null;
        }
    }
}
