/*
 * Connects the nine view fields of RenyuanlistZuoYeActivity to views found in source, and clears
 * them again later. bind finds each id, casts the view to the field's type and stores it on the
 * target, then returns an InnerUnbinder that holds the target. That unbinder nulls the same fields
 * and works for one call only.
 */
package com.galbetor.anquanmanager.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anquanmanager.R;

public class RenyuanlistZuoYeActivity$$ViewBinder<T extends RenyuanlistZuoYeActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is made first but returned only after every field is set, so a failed
        // lookup throws out of bind and returns no unbinder.
        InnerUnbinder unbinder = createUnbinder(target);
        // findRequiredView fails with the quoted field description when the id is missing from
        // source. castView fails the same way when the view does not match the field's type.
        target.ll_back = finder.castView(finder.findRequiredView(source, R.id.ll_back, "field 'll_back'"), R.id.ll_back, "field 'll_back'");
        target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        target.tv_submit = finder.castView(finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit'"), R.id.tv_submit, "field 'tv_submit'");
        target.list_view = finder.castView(finder.findRequiredView(source, R.id.list_view, "field 'list_view'"), R.id.list_view, "field 'list_view'");
        target.tv_select = finder.castView(finder.findRequiredView(source, R.id.tv_select, "field 'tv_select'"), R.id.tv_select, "field 'tv_select'");
        target.tv_search = finder.castView(finder.findRequiredView(source, R.id.tv_search, "field 'tv_search'"), R.id.tv_search, "field 'tv_search'");
        target.et_search = finder.castView(finder.findRequiredView(source, R.id.et_search, "field 'et_search'"), R.id.et_search, "field 'et_search'");
        target.ll_view = finder.castView(finder.findRequiredView(source, R.id.ll_view, "field 'll_view'"), R.id.ll_view, "field 'll_view'");
        target.pull_to_refresh = finder.castView(finder.findRequiredView(source, R.id.pull_to_refresh, "field 'pull_to_refresh'"), R.id.pull_to_refresh, "field 'pull_to_refresh'");
        return unbinder;
    }

    /**
     * Protected, so a subclass can return its own InnerUnbinder that clears more fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends RenyuanlistZuoYeActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind finds target already null and throws instead of touching the
            // activity again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * This must null exactly the fields that bind set, or the views stay referenced after
         * unbinding.
         */
        protected void unbind(T target) {
            target.ll_back = null;
            target.tv_title = null;
            target.tv_submit = null;
            target.list_view = null;
            target.tv_select = null;
            target.tv_search = null;
            target.et_search = null;
            target.ll_view = null;
            target.pull_to_refresh = null;
        }
    }
}
