/*
 * Binds four views of SelectCouponActivity after the base bindings. The cancel view is stored as a
 * plain View, while the list, the button and the check image go through castView to their field
 * types. Every lookup is required, so a missing id fails here; reset nulls all four fields.
 */
package com.nornelio.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;

public class SelectCouponActivity$$ViewInjector<T extends com.nornelio.app.ui.activity.SelectCouponActivity> extends com.nornelio.common.basic.BaseActivity$$ViewInjector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, 2131558651, "field 'cancelCoupon'");
    target.cancelCoupon = view;
    view = finder.findRequiredView(source, 2131558525, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, 2131558525, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, 2131558529, "field 'ok'");
    target.ok = finder.castView(view, 2131558529, "field 'ok'");
    view = finder.findRequiredView(source, 2131558652, "field 'mIsSelected'");
    target.mIsSelected = finder.castView(view, 2131558652, "field 'mIsSelected'");
  }

  @Override public void reset(T target) {
    // The base reset runs before this class's fields are cleared.
    super.reset(target);

    target.cancelCoupon = null;
    target.mRecyclerView = null;
    target.ok = null;
    target.mIsSelected = null;
  }
}
