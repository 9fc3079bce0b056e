/*
 * Binds the views of a FengXDAddActivity to its fields and clears them again. bind looks up each
 * required view by resource id in source, casts it to the field type and assigns it, then returns
 * an InnerUnbinder for that target. Its unbind nulls the same twelve fields and drops the target,
 * and a second call throws IllegalStateException.
 */
package com.galbetor.anquanmanager.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anquanmanager.R;

public class FengXDAddActivity$$ViewBinder<T extends FengXDAddActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T > unbinder = createUnbinder(target);
    target.ll_back = finder.castView(finder.findRequiredView(source, R.id.ll_back, "field 'll_back'"), R.id.ll_back, "field 'll_back'");
    target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    target.tv_out = finder.castView(finder.findRequiredView(source, R.id.tv_out, "field 'tv_out'"), R.id.tv_out, "field 'tv_out'");
    target.tv_bumen = finder.castView(finder.findRequiredView(source, R.id.tv_bumen, "field 'tv_bumen'"), R.id.tv_bumen, "field 'tv_bumen'");
    target.tv_quyu = finder.castView(finder.findRequiredView(source, R.id.tv_quyu, "field 'tv_quyu'"), R.id.tv_quyu, "field 'tv_quyu'");
    // The four et_ fields are read from layout ids spelled tv_. The cast follows the field type,
    // so these views must be EditText instances in the layout.
    target.et_gangwei = finder.castView(finder.findRequiredView(source, R.id.tv_gangwei, "field 'et_gangwei'"), R.id.tv_gangwei, "field 'et_gangwei'");
    target.et_content = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'et_content'"), R.id.tv_content, "field 'et_content'");
    target.et_contentname = finder.castView(finder.findRequiredView(source, R.id.tv_contentname, "field 'et_contentname'"), R.id.tv_contentname, "field 'et_contentname'");
    target.et_remark = finder.castView(finder.findRequiredView(source, R.id.tv_remark, "field 'et_remark'"), R.id.tv_remark, "field 'et_remark'");
    // tv_gangwei1 and tv_contentname1 are the text views whose wording the activity swaps for
    // equipment entries.
    target.tv_gangwei1 = finder.castView(finder.findRequiredView(source, R.id.tv_gangwei1, "field 'tv_gangwei1'"), R.id.tv_gangwei1, "field 'tv_gangwei1'");
    target.tv_contentname1 = finder.castView(finder.findRequiredView(source, R.id.tv_contentname1, "field 'tv_contentname1'"), R.id.tv_contentname1, "field 'tv_contentname1'");
    target.ll_content = finder.castView(finder.findRequiredView(source, R.id.ll_content, "field 'll_content'"), R.id.ll_content, "field 'll_content'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends FengXDAddActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against unbinding twice, because target is cleared right after the fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same set of fields that bind filled, so the activity holds no views after
     * unbinding.
     */
    protected void unbind(T target) {
      target.ll_back = null;
      target.tv_title = null;
      target.tv_out = null;
      target.tv_bumen = null;
      target.tv_quyu = null;
      target.et_gangwei = null;
      target.et_content = null;
      target.et_contentname = null;
      target.et_remark = null;
      target.tv_gangwei1 = null;
      target.tv_contentname1 = null;
      target.ll_content = null;
    }
  }
}
