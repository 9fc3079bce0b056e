/*
 * Fills the nine view fields of SuoshuGOngyilistActivity from source and later sets them back to
 * null. Each field is looked up by id, cast and assigned in bind. The returned InnerUnbinder keeps
 * the target until its single unbind call clears the fields.
 */
package com.galbetor.anquanmanager.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anquanmanager.R;

public class SuoshuGOngyilistActivity$$ViewBinder<T extends SuoshuGOngyilistActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Returned only once every lookup has succeeded; any failed lookup throws out of bind
        // before this is handed back.
        InnerUnbinder unbinder = createUnbinder(target);
        // If the id is missing or the view has the wrong type, the lookup or cast fails, and the
        // quoted field description appears in the error.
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
     * A protected hook, so a subclass can supply an unbinder that also clears its own fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends SuoshuGOngyilistActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Guards against a repeated unbind: target is nulled after the first call, so a second
            // call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Keep this list the same as the fields assigned in bind; any field left out here keeps
         * holding its view.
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
