/*
 * Binds the views of OrderDetailActivity's layout to the activity's fields and clears them again.
 * inject runs the parent injector first, then looks up each required view in the source by
 * resource id and casts it to the field's type. reset runs the parent reset and then nulls the
 * same fields. The two methods work as a pair, so a field added to one must be added to the other.
 */
package com.nornelio.app.home.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.nornelio.app.R;
import com.nornelio.common.basic.BaseActivity$$ViewInjector;

/**
 * The type bound T lets inject and reset write the activity's fields directly, which is why those
 * fields are public or package-private in OrderDetailActivity.
 */
public class OrderDetailActivity$$ViewInjector<T extends com.nornelio.app.home.ui.activity.OrderDetailActivity> extends BaseActivity$$ViewInjector<T> {
  /**
   * The string passed with each lookup names the target field; ButterKnife's finder uses it in the
   * error message when a required view is missing or has the wrong type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // Calling the parent first binds whatever views the BaseActivity injector handles before this
    // class's own fields are set.
    super.inject(finder, target, source);
    View view;
    // Each view is fetched with findRequiredView, so a layout without one of these ids fails here
    // at inject time rather than later through a null field.
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.delivermanName, "field 'delivermanName'");
    target.delivermanName = finder.castView(view, R.id.delivermanName, "field 'delivermanName'");
    view = finder.findRequiredView(source, R.id.delivermanMoblie, "field 'delivermanMoblie'");
    target.delivermanMoblie = finder.castView(view, R.id.delivermanMoblie, "field 'delivermanMoblie'");
    // hint_count_down and call are declared as plain View, so the found view is assigned directly
    // without castView.
    view = finder.findRequiredView(source, R.id.hint_count_down, "field 'hint_count_down'");
    target.hint_count_down = view;
    view = finder.findRequiredView(source, R.id.countDownClock, "field 'countDownClock'");
    target.countDownClock = finder.castView(view, R.id.countDownClock, "field 'countDownClock'");
    view = finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = finder.castView(view, R.id.status, "field 'status'");
    view = finder.findRequiredView(source, R.id.headPic, "field 'headPic'");
    target.headPic = finder.castView(view, R.id.headPic, "field 'headPic'");
    view = finder.findRequiredView(source, R.id.addressView, "field 'addressView'");
    target.addressView = finder.castView(view, R.id.addressView, "field 'addressView'");
    view = finder.findRequiredView(source, R.id.merchantName, "field 'merchantName'");
    target.merchantName = finder.castView(view, R.id.merchantName, "field 'merchantName'");
    view = finder.findRequiredView(source, R.id.merchantPhone, "field 'merchantPhone'");
    target.merchantPhone = finder.castView(view, R.id.merchantPhone, "field 'merchantPhone'");
    view = finder.findRequiredView(source, R.id.statusButton, "field 'statusButton'");
    target.statusButton = finder.castView(view, R.id.statusButton, "field 'statusButton'");
    view = finder.findRequiredView(source, R.id.cancel_order, "field 'cancelOrder'");
    target.cancelOrder = finder.castView(view, R.id.cancel_order, "field 'cancelOrder'");
    view = finder.findRequiredView(source, R.id.order_item, "field 'orderItemLinearLayout'");
    target.orderItemLinearLayout = finder.castView(view, R.id.order_item, "field 'orderItemLinearLayout'");
    view = finder.findRequiredView(source, R.id.deliverPrice, "field 'deliverPrice'");
    target.deliverPrice = finder.castView(view, R.id.deliverPrice, "field 'deliverPrice'");
    view = finder.findRequiredView(source, R.id.couponAmount, "field 'couponAmount'");
    target.couponAmount = finder.castView(view, R.id.couponAmount, "field 'couponAmount'");
    view = finder.findRequiredView(source, R.id.paymentAmount, "field 'paymentAmount'");
    target.paymentAmount = finder.castView(view, R.id.paymentAmount, "field 'paymentAmount'");
    view = finder.findRequiredView(source, R.id.again, "field 'again'");
    target.again = finder.castView(view, R.id.again, "field 'again'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.createDate, "field 'createDate'");
    target.createDate = finder.castView(view, R.id.createDate, "field 'createDate'");
    view = finder.findRequiredView(source, R.id.deliverDate, "field 'deliverDate'");
    target.deliverDate = finder.castView(view, R.id.deliverDate, "field 'deliverDate'");
    view = finder.findRequiredView(source, R.id.nameAndPhone, "field 'nameAndPhone'");
    target.nameAndPhone = finder.castView(view, R.id.nameAndPhone, "field 'nameAndPhone'");
    view = finder.findRequiredView(source, R.id.paymentMethod, "field 'paymentMethod'");
    target.paymentMethod = finder.castView(view, R.id.paymentMethod, "field 'paymentMethod'");
    view = finder.findRequiredView(source, R.id.couponMessage, "field 'couponMessage'");
    target.couponMessage = finder.castView(view, R.id.couponMessage, "field 'couponMessage'");
    view = finder.findRequiredView(source, R.id.remark, "field 'remark'");
    target.remark = finder.castView(view, R.id.remark, "field 'remark'");
    view = finder.findRequiredView(source, R.id.call, "field 'call'");
    target.call = view;
    view = finder.findRequiredView(source, R.id.couponImage, "field 'couponImage'");
    target.couponImage = finder.castView(view, R.id.couponImage, "field 'couponImage'");
  }

  /**
   * Nulls every field that inject set, after the parent reset, so the activity stops holding its
   * views; the list matches inject one for one.
   */
  @Override public void reset(T target) {
    super.reset(target);
    target.mSwipeRefreshLayout = null;
    target.delivermanName = null;
    target.delivermanMoblie = null;
    target.hint_count_down = null;
    target.countDownClock = null;
    target.status = null;
    target.headPic = null;
    target.addressView = null;
    target.merchantName = null;
    target.merchantPhone = null;
    target.statusButton = null;
    target.cancelOrder = null;
    target.orderItemLinearLayout = null;
    target.deliverPrice = null;
    target.couponAmount = null;
    target.paymentAmount = null;
    target.again = null;
    target.address = null;
    target.createDate = null;
    target.deliverDate = null;
    target.nameAndPhone = null;
    target.paymentMethod = null;
    target.couponMessage = null;
    target.remark = null;
    target.call = null;
    target.couponImage = null;
  }
}
