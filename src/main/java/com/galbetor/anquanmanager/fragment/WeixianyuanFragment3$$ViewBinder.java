/*
 * Wires WeixianyuanFragment3's view fields to the views of an inflated layout and clears them
 * again. bind looks up each view by resource ID in the given source, casts it to the field's type
 * and stores it on the target. It then returns an InnerUnbinder holding that target, whose unbind
 * sets the same fields back to null once. The field lists in bind and in InnerUnbinder.unbind must
 * be kept in step, or a field is either never bound or never cleared.
 */
package com.galbetor.anquanmanager.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anquanmanager.R;

public class WeixianyuanFragment3$$ViewBinder<T extends WeixianyuanFragment3> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // A required lookup fails with an exception naming the field when the ID is absent from
    // source, and castView fails the same way when the found view is not of the field's declared
    // type.
    target.pull_to_refresh = finder.castView(finder.findRequiredView(source, R.id.pull_to_refresh, "field 'pull_to_refresh'"), R.id.pull_to_refresh, "field 'pull_to_refresh'");
    target.my_listview = finder.castView(finder.findRequiredView(source, R.id.my_listview, "field 'my_listview'"), R.id.my_listview, "field 'my_listview'");
    // view_nodata is declared as a plain View, so the found view is stored without a cast.
    target.view_nodata = finder.findRequiredView(source, R.id.view_nodata, "field 'view_nodata'");
    target.ll_open = finder.castView(finder.findRequiredView(source, R.id.ll_open, "field 'll_open'"), R.id.ll_open, "field 'll_open'");
    target.img_open = finder.castView(finder.findRequiredView(source, R.id.img_open, "field 'img_open'"), R.id.img_open, "field 'img_open'");
    target.ll_view = finder.castView(finder.findRequiredView(source, R.id.ll_view, "field 'll_view'"), R.id.ll_view, "field 'll_view'");
    target.tv_bumen = finder.castView(finder.findRequiredView(source, R.id.tv_bumen, "field 'tv_bumen'"), R.id.tv_bumen, "field 'tv_bumen'");
    target.tv_quyu = finder.castView(finder.findRequiredView(source, R.id.tv_quyu, "field 'tv_quyu'"), R.id.tv_quyu, "field 'tv_quyu'");
    target.tv_jibie = finder.castView(finder.findRequiredView(source, R.id.tv_jibie, "field 'tv_jibie'"), R.id.tv_jibie, "field 'tv_jibie'");
    target.tv_type = finder.castView(finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'"), R.id.tv_type, "field 'tv_type'");
    target.tv_status = finder.castView(finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'"), R.id.tv_status, "field 'tv_status'");
    target.et_keywords = finder.castView(finder.findRequiredView(source, R.id.et_keywords, "field 'et_keywords'"), R.id.et_keywords, "field 'et_keywords'");
    target.tv_submit = finder.castView(finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit'"), R.id.tv_submit, "field 'tv_submit'");
    target.tv_out = finder.castView(finder.findRequiredView(source, R.id.tv_out, "field 'tv_out'"), R.id.tv_out, "field 'tv_out'");
    target.tv_suoshu = finder.castView(finder.findRequiredView(source, R.id.tv_suoshu, "field 'tv_suoshu'"), R.id.tv_suoshu, "field 'tv_suoshu'");
    target.tv_time1 = finder.castView(finder.findRequiredView(source, R.id.tv_time1, "field 'tv_time1'"), R.id.tv_time1, "field 'tv_time1'");
    target.tv_time = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'"), R.id.tv_time, "field 'tv_time'");
    target.tv_name = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
    // The unbinder is returned only after every lookup has succeeded, so a failed lookup leaves
    // the caller without one.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the bound fragment only until unbind, then drops the reference.
   */
  protected static class InnerUnbinder<T extends WeixianyuanFragment3> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target means unbind already ran; a second call throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same eighteen fields bind assigned; afterwards any use of them in the fragment
     * meets null.
     */
    protected void unbind(T target) {
      target.pull_to_refresh = null;
      target.my_listview = null;
      target.view_nodata = null;
      target.ll_open = null;
      target.img_open = null;
      target.ll_view = null;
      target.tv_bumen = null;
      target.tv_quyu = null;
      target.tv_jibie = null;
      target.tv_type = null;
      target.tv_status = null;
      target.et_keywords = null;
      target.tv_submit = null;
      target.tv_out = null;
      target.tv_suoshu = null;
      target.tv_time1 = null;
      target.tv_time = null;
      target.tv_name = null;
    }
  }
}
