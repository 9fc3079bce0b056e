/*
 * Populates the pager screen's view fields by finding each required id in the source through the
 * Finder and casting it to the field's type. It returns an unbinder whose single allowed unbind
 * call sets the same eight fields back to null.
 */
package com.galbetor.anquanmanager.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anquanmanager.R;

/**
 * Generic over subclasses of the activity so the same lookups serve any of them.
 */
public class FengXianDianActivity$$ViewBinder<T extends FengXianDianActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The quoted description names the field in the Finder's error when the view is absent or of
    // the wrong type.
    target.ll_back = finder.castView(finder.findRequiredView(source, R.id.ll_back, "field 'll_back'"), R.id.ll_back, "field 'll_back'");
    target.vpager_four = finder.castView(finder.findRequiredView(source, R.id.vpager_four, "field 'vpager_four'"), R.id.vpager_four, "field 'vpager_four'");
    target.img_cursor = finder.castView(finder.findRequiredView(source, R.id.img_cursor, "field 'img_cursor'"), R.id.img_cursor, "field 'img_cursor'");
    target.tv_one = finder.castView(finder.findRequiredView(source, R.id.tv_one, "field 'tv_one'"), R.id.tv_one, "field 'tv_one'");
    target.tv_two = finder.castView(finder.findRequiredView(source, R.id.tv_two, "field 'tv_two'"), R.id.tv_two, "field 'tv_two'");
    target.img_add = finder.castView(finder.findRequiredView(source, R.id.img_add, "field 'img_add'"), R.id.img_add, "field 'img_add'");
    target.et_content = finder.castView(finder.findRequiredView(source, R.id.et_content, "field 'et_content'"), R.id.et_content, "field 'et_content'");
    target.tv_search = finder.castView(finder.findRequiredView(source, R.id.tv_search, "field 'tv_search'"), R.id.tv_search, "field 'tv_search'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FengXianDianActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first call, so a repeat call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear exactly the fields assigned in bind; an overriding subclass should call this as
     * well.
     */
    protected void unbind(T target) {
      target.ll_back = null;
      target.vpager_four = null;
      target.img_cursor = null;
      target.tv_one = null;
      target.tv_two = null;
      target.img_add = null;
      target.et_content = null;
      target.tv_search = null;
    }
  }
}
