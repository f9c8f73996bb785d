package com.nornelio.app.ui.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class CartBar$$ViewInjector<T extends com.nornelio.app.ui.view.CartBar> implements Injector<T> {
  /**
   * Each annotated field is found by id in the source and cast to its field type. If any view is
   * missing, the injection fails, so the inflated layout must contain all nine.
   */
  @Override public void inject(Finder finder, final T target, Object source) {
    target.mTotalAmount = finder.castView((View) finder.findRequiredView(source, 2131558615, "field 'mTotalAmount'"), 2131558615, "field 'mTotalAmount'");
    target.mTotalQuantity = finder.castView((View) finder.findRequiredView(source, 2131558698, "field 'mTotalQuantity'"), 2131558698, "field 'mTotalQuantity'");
    target.mPeisongfei = finder.castView((View) finder.findRequiredView(source, 2131558928, "field 'mPeisongfei'"), 2131558928, "field 'mPeisongfei'");
    target.mOk = finder.castView((View) finder.findRequiredView(source, 2131558529, "field 'mOk'"), 2131558529, "field 'mOk'");
    target.mTagBeyond = finder.castView((View) finder.findRequiredView(source, 2131558929, "field 'mTagBeyond'"), 2131558929, "field 'mTagBeyond'");
    target.mEmpty = finder.castView((View) finder.findRequiredView(source, 2131558849, "field 'mEmpty'"), 2131558849, "field 'mEmpty'");
    target.mWarnText = finder.castView((View) finder.findRequiredView(source, 2131558685, "field 'mWarnText'"), 2131558685, "field 'mWarnText'");
    target.mClose = finder.castView((View) finder.findRequiredView(source, 2131558926, "field 'mClose'"), 2131558926, "field 'mClose'");
    target.mAreaWarn = finder.castView((View) finder.findRequiredView(source, 2131558925, "field 'mAreaWarn'"), 2131558925, "field 'mAreaWarn'");
  }

  /**
   * Nulls every injected field. Refresh and the click handlers use these fields, so the target
   * must not be refreshed after a reset.
   */
  @Override public void reset(T target) {
    target.mTotalAmount = null;
    target.mTotalQuantity = null;
    target.mPeisongfei = null;
    target.mOk = null;
    target.mTagBeyond = null;
    target.mEmpty = null;
    target.mWarnText = null;
    target.mClose = null;
    target.mAreaWarn = null;
  }
}
