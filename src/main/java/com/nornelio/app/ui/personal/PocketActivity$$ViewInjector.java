/*
 * Binds PocketActivity's coupon and gift rows to their CommonLine fields after BaseActivity's
 * bindings, and on reset nulls both after the base reset.
 */
package com.nornelio.app.ui.personal;

import android.view.View;

import butterknife.ButterKnife;

import com.nornelio.app.R;
import com.nornelio.common.basic.BaseActivity$$ViewInjector;

public class PocketActivity$$ViewInjector<T extends PocketActivity> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // Both ids are required: a missing one makes inject fail with the quoted field name, and
    // castView returns the field's declared type.
    view = finder.findRequiredView(source, R.id.coupon, "field 'mCoupon'");
    target.mCoupon = finder.castView(view, R.id.coupon, "field 'mCoupon'");
    view = finder.findRequiredView(source, R.id.gift, "field 'mGift'");
    target.mGift = finder.castView(view, R.id.gift, "field 'mGift'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mCoupon = null;
    target.mGift = null;
  }
}
