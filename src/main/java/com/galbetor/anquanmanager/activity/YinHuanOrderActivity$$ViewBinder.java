/*
 * Generated ButterKnife binder for YinHuanOrderActivity. bind looks up each annotated view by its
 * resource id in the source and assigns it to the matching activity field, casting it to that
 * field's type. It then returns an InnerUnbinder that keeps the same activity. Calling unbind on
 * it sets those same fields back to null, and it can run only once.
 */
package com.galbetor.anquanmanager.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anquanmanager.R;

public class YinHuanOrderActivity$$ViewBinder<T extends YinHuanOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any view is found, so it already refers to the activity that
    // the following lines fill in.
    InnerUnbinder unbinder = createUnbinder(target);
    target.ll_back = finder.castView(finder.findRequiredView(source, R.id.ll_back, "field 'll_back'"), R.id.ll_back, "field 'll_back'");
    target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    target.pull_to_refresh = finder.castView(finder.findRequiredView(source, R.id.pull_to_refresh, "field 'pull_to_refresh'"), R.id.pull_to_refresh, "field 'pull_to_refresh'");
    target.my_listview = finder.castView(finder.findRequiredView(source, R.id.my_listview, "field 'my_listview'"), R.id.my_listview, "field 'my_listview'");
    // view_nodata is declared as a plain View, so the found view is assigned directly with no
    // castView step.
    target.view_nodata = finder.findRequiredView(source, R.id.view_nodata, "field 'view_nodata'");
    target.ll_record = finder.castView(finder.findRequiredView(source, R.id.ll_record, "field 'll_record'"), R.id.ll_record, "field 'll_record'");
    target.ll_yichang = finder.castView(finder.findRequiredView(source, R.id.ll_yichang, "field 'll_yichang'"), R.id.ll_yichang, "field 'll_yichang'");
    target.ll_neirong = finder.castView(finder.findRequiredView(source, R.id.ll_neirong, "field 'll_neirong'"), R.id.ll_neirong, "field 'll_neirong'");
    target.tv_record = finder.castView(finder.findRequiredView(source, R.id.tv_record, "field 'tv_record'"), R.id.tv_record, "field 'tv_record'");
    target.tv_yichang = finder.castView(finder.findRequiredView(source, R.id.tv_yichang, "field 'tv_yichang'"), R.id.tv_yichang, "field 'tv_yichang'");
    target.tv_neirong = finder.castView(finder.findRequiredView(source, R.id.tv_neirong, "field 'tv_neirong'"), R.id.tv_neirong, "field 'tv_neirong'");
    target.ll_content = finder.castView(finder.findRequiredView(source, R.id.ll_content, "field 'll_content'"), R.id.ll_content, "field 'll_content'");
    target.tv_time1 = finder.castView(finder.findRequiredView(source, R.id.tv_time1, "field 'tv_time1'"), R.id.tv_time1, "field 'tv_time1'");
    target.tv_submit = finder.castView(finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit'"), R.id.tv_submit, "field 'tv_submit'");
    target.tv_out = finder.castView(finder.findRequiredView(source, R.id.tv_out, "field 'tv_out'"), R.id.tv_out, "field 'tv_out'");
    target.tv_status = finder.castView(finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'"), R.id.tv_status, "field 'tv_status'");
    target.img_search = finder.castView(finder.findRequiredView(source, R.id.img_search, "field 'img_search'"), R.id.img_search, "field 'img_search'");
    target.drawer_layout = finder.castView(finder.findRequiredView(source, R.id.drawer_layout, "field 'drawer_layout'"), R.id.drawer_layout, "field 'drawer_layout'");
    target.scrollView = finder.castView(finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
    target.tv_bumen = finder.castView(finder.findRequiredView(source, R.id.tv_bumen, "field 'tv_bumen'"), R.id.tv_bumen, "field 'tv_bumen'");
    target.tv_renyuan = finder.castView(finder.findRequiredView(source, R.id.tv_renyuan, "field 'tv_renyuan'"), R.id.tv_renyuan, "field 'tv_renyuan'");
    target.tv_time11 = finder.castView(finder.findRequiredView(source, R.id.tv_time11, "field 'tv_time11'"), R.id.tv_time11, "field 'tv_time11'");
    target.tv_time2 = finder.castView(finder.findRequiredView(source, R.id.tv_time2, "field 'tv_time2'"), R.id.tv_time2, "field 'tv_time2'");
    target.tv_time22 = finder.castView(finder.findRequiredView(source, R.id.tv_time22, "field 'tv_time22'"), R.id.tv_time22, "field 'tv_time22'");
    target.tv_time3 = finder.castView(finder.findRequiredView(source, R.id.tv_time3, "field 'tv_time3'"), R.id.tv_time3, "field 'tv_time3'");
    target.tv_time33 = finder.castView(finder.findRequiredView(source, R.id.tv_time33, "field 'tv_time33'"), R.id.tv_time33, "field 'tv_time33'");
    target.tv_bumen1 = finder.castView(finder.findRequiredView(source, R.id.tv_bumen1, "field 'tv_bumen1'"), R.id.tv_bumen1, "field 'tv_bumen1'");
    target.tv_renyuan1 = finder.castView(finder.findRequiredView(source, R.id.tv_renyuan1, "field 'tv_renyuan1'"), R.id.tv_renyuan1, "field 'tv_renyuan1'");
    target.tv_renyuan2 = finder.castView(finder.findRequiredView(source, R.id.tv_renyuan2, "field 'tv_renyuan2'"), R.id.tv_renyuan2, "field 'tv_renyuan2'");
    target.tv_type = finder.castView(finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'"), R.id.tv_type, "field 'tv_type'");
    target.tv_dengji = finder.castView(finder.findRequiredView(source, R.id.tv_dengji, "field 'tv_dengji'"), R.id.tv_dengji, "field 'tv_dengji'");
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass binder can return its own InnerUnbinder subclass
   * that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Keeps the bound activity until unbind runs. After that target is null, which marks the
   * bindings as cleared.
   */
  protected static class InnerUnbinder<T extends YinHuanOrderActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target already null and throws instead of touching the activity
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The fields are cleared before target is dropped, because the protected overload needs the
      // activity reference to reach them.
      unbind(target);
      target = null;
    }

    /**
     * Sets every field that bind assigned back to null, so the activity no longer refers to the
     * views. A subclass can override this to clear more fields.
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
