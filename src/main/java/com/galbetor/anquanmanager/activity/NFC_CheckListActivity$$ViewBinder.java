/*
 * Copies references to ten views from a layout source into the matching NFC_CheckListActivity
 * fields and returns an unbinder that clears them again. bind looks up each id through the Finder,
 * casts it to the field's type and assigns it. The returned InnerUnbinder keeps the target until
 * unbind nulls the same ten fields. bind must run before the activity touches any of these fields,
 * and unbind may run only once per bind.
 */
package com.galbetor.anquanmanager.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anquanmanager.R;

/**
 * The suppression covers the casts done by castView and the raw InnerUnbinder construction in
 * createUnbinder.
 */
@SuppressWarnings("unchecked")
public class NFC_CheckListActivity$$ViewBinder<T extends com.galbetor.anquanmanager.activity.NFC_CheckListActivity>
    implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup but is only returned once every required view has
    // been found and assigned.
    InnerUnbinder<T> innerUnbinder = createUnbinder(target);
    View view;
      // findRequiredView fails instead of returning null when the id is absent from the source,
      // and the quoted field name is what its error reports.
      view = finder.findRequiredView(source, R.id.ll_back, "field 'll_back'");
      target.ll_back = finder.castView(view, R.id.ll_back, "field 'll_back'");
      view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
      target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
      view = finder.findRequiredView(source, R.id.my_listview, "field 'my_listview'");
      target.my_listview = finder.castView(view, R.id.my_listview, "field 'my_listview'");
      view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit'");
      target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
      view = finder.findRequiredView(source, R.id.img_upload, "field 'img_upload'");
      target.img_upload = finder.castView(view, R.id.img_upload, "field 'img_upload'");
      view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
      target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
      view = finder.findRequiredView(source, R.id.ll_view, "field 'll_view'");
      target.ll_view = finder.castView(view, R.id.ll_view, "field 'll_view'");
      view = finder.findRequiredView(source, R.id.tv_xiugai, "field 'tv_xiugai'");
      target.tv_xiugai = finder.castView(view, R.id.tv_xiugai, "field 'tv_xiugai'");
      view = finder.findRequiredView(source, R.id.ll_status, "field 'll_status'");
      target.ll_status = finder.castView(view, R.id.ll_status, "field 'll_status'");
      view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
      target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    return innerUnbinder;
  }

  /**
   * Protected, so a subclass binder can return an unbinder that also clears its own extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.galbetor.anquanmanager.activity.NFC_CheckListActivity>
      implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind after the target was cleared throws rather than silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the activity be collected and marks these bindings as spent
      // for the check above.
      target = null;
    }

    /**
     * Clears exactly the fields bind assigned, so any field added to bind must also be nulled
     * here.
     */
    protected void unbind(T target) {
        target.ll_back = null;
        target.tv_title = null;
        target.my_listview = null;
        target.tv_submit = null;
        target.img_upload = null;
        target.tv_status = null;
        target.ll_view = null;
        target.tv_xiugai = null;
        target.ll_status = null;
        target.tv_name = null;
    }
  }
}
