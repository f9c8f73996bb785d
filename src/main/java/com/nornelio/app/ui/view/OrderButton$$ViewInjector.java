/*
 * Binds OrderButton's total amount, confirm and discount labels to required views found by id in
 * the given source, failing if one is missing; reset nulls all three.
 */
package com.nornelio.app.ui.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class OrderButton$$ViewInjector<T extends OrderButton> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    // The label string is used only in the finder's error message when the lookup or cast fails.
    view = finder.findRequiredView(source, 2131558615, "field 'mTotalAmount'");
    target.mTotalAmount = finder.castView(view, 2131558615, "field 'mTotalAmount'");
    view = finder.findRequiredView(source, 2131558529, "field 'mOk'");
    target.mOk = finder.castView(view, 2131558529, "field 'mOk'");
    view = finder.findRequiredView(source, 2131558847, "field 'mDiscount'");
    target.mDiscount = finder.castView(view, 2131558847, "field 'mDiscount'");
  }

  @Override public void reset(T target) {
    target.mTotalAmount = null;
    target.mOk = null;
    target.mDiscount = null;
  }
}
