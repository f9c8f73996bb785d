/*
 * Binds the coupon screen's views into SelectCouponActivity. inject resolves each id as a required
 * view in the source, after the superclass pass, and stores it in the target cast to the field's
 * type. reset sets the same four fields back to null.
 */
package com.nornelio.app.home.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.nornelio.app.R;
import com.nornelio.common.basic.BaseActivity$$ViewInjector;

public class SelectCouponActivity$$ViewInjector<T extends SelectCouponActivity> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.cancel_coupon, "field 'cancelCoupon'");
    // cancelCoupon is declared as a plain View, so the found view is stored without a cast.
    target.cancelCoupon = view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ok, "field 'ok'");
    target.ok = finder.castView(view, R.id.ok, "field 'ok'");
    view = finder.findRequiredView(source, R.id.isSelected, "field 'mIsSelected'");
    target.mIsSelected = finder.castView(view, R.id.isSelected, "field 'mIsSelected'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.cancelCoupon = null;
    target.mRecyclerView = null;
    target.ok = null;
    target.mIsSelected = null;
  }
}
