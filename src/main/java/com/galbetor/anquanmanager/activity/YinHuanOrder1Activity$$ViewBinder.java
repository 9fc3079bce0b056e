/*
 * Binds the views of the YinHuanOrder1Activity layout to that activity's fields, and later clears
 * them. bind looks up each required view by resource ID in the given source, casts it to the
 * field's declared type and stores it on the target. It then returns an InnerUnbinder that holds
 * the target. Calling unbind on that object nulls the same fields and drops the target, so it can
 * run only once. Every listed ID must exist in the layout when bind runs.
 */
package com.galbetor.anquanmanager.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anquanmanager.R;

/**
 * T is the activity or a subclass of it; the direct field writes below need those fields to be
 * visible from this package.
 */
public class YinHuanOrder1Activity$$ViewBinder<T extends YinHuanOrder1Activity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first but only returned at the end, so if any lookup throws, no
    // unbinder reaches the caller.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_back, "field 'll_back'");
    target.ll_back = finder.castView(view, R.id.ll_back, "field 'll_back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // pull_to_refresh and my_listview are cast to the project's own view classes, so a layout that
    // uses a different class for either ID fails the cast.
    view = finder.findRequiredView(source, R.id.pull_to_refresh, "field 'pull_to_refresh'");
    target.pull_to_refresh = finder.castView(view, R.id.pull_to_refresh, "field 'pull_to_refresh'");
    view = finder.findRequiredView(source, R.id.my_listview, "field 'my_listview'");
    target.my_listview = finder.castView(view, R.id.my_listview, "field 'my_listview'");
    view = finder.findRequiredView(source, R.id.view_nodata, "field 'view_nodata'");
    // view_nodata is declared as a plain View, so the found view is stored without a cast.
    target.view_nodata = view;
    view = finder.findRequiredView(source, R.id.ll_record, "field 'll_record'");
    target.ll_record = finder.castView(view, R.id.ll_record, "field 'll_record'");
    view = finder.findRequiredView(source, R.id.ll_yichang, "field 'll_yichang'");
    target.ll_yichang = finder.castView(view, R.id.ll_yichang, "field 'll_yichang'");
    view = finder.findRequiredView(source, R.id.ll_neirong, "field 'll_neirong'");
    target.ll_neirong = finder.castView(view, R.id.ll_neirong, "field 'll_neirong'");
    view = finder.findRequiredView(source, R.id.tv_record, "field 'tv_record'");
    target.tv_record = finder.castView(view, R.id.tv_record, "field 'tv_record'");
    view = finder.findRequiredView(source, R.id.tv_yichang, "field 'tv_yichang'");
    target.tv_yichang = finder.castView(view, R.id.tv_yichang, "field 'tv_yichang'");
    view = finder.findRequiredView(source, R.id.tv_neirong, "field 'tv_neirong'");
    target.tv_neirong = finder.castView(view, R.id.tv_neirong, "field 'tv_neirong'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'll_content'");
    target.ll_content = finder.castView(view, R.id.ll_content, "field 'll_content'");
    view = finder.findRequiredView(source, R.id.tv_time1, "field 'tv_time1'");
    target.tv_time1 = finder.castView(view, R.id.tv_time1, "field 'tv_time1'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit'");
    target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
    view = finder.findRequiredView(source, R.id.tv_out, "field 'tv_out'");
    target.tv_out = finder.castView(view, R.id.tv_out, "field 'tv_out'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
    view = finder.findRequiredView(source, R.id.img_search, "field 'img_search'");
    target.img_search = finder.castView(view, R.id.img_search, "field 'img_search'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawer_layout'");
    target.drawer_layout = finder.castView(view, R.id.drawer_layout, "field 'drawer_layout'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.tv_bumen, "field 'tv_bumen'");
    target.tv_bumen = finder.castView(view, R.id.tv_bumen, "field 'tv_bumen'");
    view = finder.findRequiredView(source, R.id.tv_renyuan, "field 'tv_renyuan'");
    target.tv_renyuan = finder.castView(view, R.id.tv_renyuan, "field 'tv_renyuan'");
    view = finder.findRequiredView(source, R.id.tv_time11, "field 'tv_time11'");
    target.tv_time11 = finder.castView(view, R.id.tv_time11, "field 'tv_time11'");
    view = finder.findRequiredView(source, R.id.tv_time2, "field 'tv_time2'");
    target.tv_time2 = finder.castView(view, R.id.tv_time2, "field 'tv_time2'");
    view = finder.findRequiredView(source, R.id.tv_time22, "field 'tv_time22'");
    target.tv_time22 = finder.castView(view, R.id.tv_time22, "field 'tv_time22'");
    view = finder.findRequiredView(source, R.id.tv_time3, "field 'tv_time3'");
    target.tv_time3 = finder.castView(view, R.id.tv_time3, "field 'tv_time3'");
    view = finder.findRequiredView(source, R.id.tv_time33, "field 'tv_time33'");
    target.tv_time33 = finder.castView(view, R.id.tv_time33, "field 'tv_time33'");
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
    // The caller keeps this object to release the views later; bind itself keeps no reference to
    // it.
    return unbinder;
  }

  /**
   * A hook that a subclass can override to return its own InnerUnbinder, for example one whose
   * unbind(T) also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends YinHuanOrder1Activity> implements Unbinder {
    /**
     * Holds the bound activity between bind and unbind; once set to null it also marks the
     * bindings as already cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws, rather than silently doing nothing, so a
      // double release shows up as an error.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing the fields arms the check above and stops this
      // object from keeping the activity reachable.
      target = null;
    }

    /**
     * Nulls every field that bind assigned, in the same order; a field added to bind must also be
     * added here, or it keeps its view after unbind.
     */
    protected void unbind(T target) {
      target.ll_back = null;
      target.tv_title = null;
      target.pull_to_refresh = null;
      target.my_listview = null;
      target.view_nodata = null;
      target.ll_record = null;
      target.ll_yichang = null;
      target.ll_neirong = null;
      target.tv_record = null;
      target.tv_yichang = null;
      target.tv_neirong = null;
      target.ll_content = null;
      target.tv_time1 = null;
      target.tv_submit = null;
      target.tv_out = null;
      target.tv_status = null;
      target.img_search = null;
      target.drawer_layout = null;
      target.scrollView = null;
      target.tv_bumen = null;
      target.tv_renyuan = null;
      target.tv_time11 = null;
      target.tv_time2 = null;
      target.tv_time22 = null;
      target.tv_time3 = null;
      target.tv_time33 = null;
      target.tv_bumen1 = null;
      target.tv_renyuan1 = null;
      target.tv_renyuan2 = null;
      target.tv_type = null;
      target.tv_dengji = null;
    }
  }
}
