/*
 * Assigns SettlementView's day label, clear button, item list and main area from the source by
 * required id lookup, casting each view to its field's type. Reset nulls all four fields. Inject
 * has to run before the view attaches its listeners, because those listeners are set on mClear and
 * mMainArea.
 */
package com.nornelio.app.ui.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class SettlementView$$ViewInjector<T extends SettlementView> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558954, "field 'mIsToday'");
    target.mIsToday = finder.castView(view, 2131558954, "field 'mIsToday'");
    view = finder.findRequiredView(source, 2131558955, "field 'mClear'");
    target.mClear = finder.castView(view, 2131558955, "field 'mClear'");
    view = finder.findRequiredView(source, 2131558664, "field 'mOrderItemList'");
    target.mOrderItemList = finder.castView(view, 2131558664, "field 'mOrderItemList'");
    view = finder.findRequiredView(source, 2131558565, "field 'mMainArea'");
    target.mMainArea = finder.castView(view, 2131558565, "field 'mMainArea'");
  }

  @Override public void reset(T target) {
    target.mIsToday = null;
    target.mClear = null;
    target.mOrderItemList = null;
    target.mMainArea = null;
  }
}
