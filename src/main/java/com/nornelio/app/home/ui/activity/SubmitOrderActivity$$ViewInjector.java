/*
 * Binds the order-submission screen's layout views into the matching fields of a
 * SubmitOrderActivity, and clears them again on reset. inject looks up each view by its resource
 * id through the ButterKnife finder. It casts the view only where the field has a narrower type
 * than View. reset sets the same fields to null. Both methods first pass the call to the
 * base-activity injector, so the base class's own fields are handled in the same pass.
 */
package com.nornelio.app.home.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nornelio.app.R;
import com.nornelio.common.basic.BaseActivity$$ViewInjector;

public class SubmitOrderActivity$$ViewInjector<T extends SubmitOrderActivity> extends BaseActivity$$ViewInjector<T> {
  /**
   * Every lookup is a required one. The quoted description names the field in the error
   * ButterKnife raises when the layout lacks that id, so removing a view from the layout breaks
   * injection instead of leaving a null field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // The base injector runs first, so the base activity's fields are bound before this subclass's
    // fields.
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.addressView1, "field 'addressView1'");
    target.addressView1 = view;
    view = finder.findRequiredView(source, R.id.addressView2, "field 'addressView2'");
    target.addressView2 = view;
    view = finder.findRequiredView(source, R.id.expectDate, "field 'expectDate'");
    target.expectDate = view;
    view = finder.findRequiredView(source, R.id.dateString, "field 'dateString'");
    // castView converts the found View to the field's declared type, here TextView. Fields typed
    // as plain View take the found view as it is.
    target.dateString = finder.castView(view, R.id.dateString, "field 'dateString'");
    view = finder.findRequiredView(source, R.id.remark_line, "field 'remarkLine'");
    target.remarkLine = view;
    view = finder.findRequiredView(source, R.id.remark, "field 'remark'");
    target.remark = finder.castView(view, R.id.remark, "field 'remark'");
    view = finder.findRequiredView(source, R.id.order_item, "field 'mOrderItemsView'");
    target.mOrderItemsView = finder.castView(view, R.id.order_item, "field 'mOrderItemsView'");
    view = finder.findRequiredView(source, R.id.coupon, "field 'coupon'");
    target.coupon = view;
    view = finder.findRequiredView(source, R.id.deliveryFee, "field 'deliveryFee'");
    target.deliveryFee = finder.castView(view, R.id.deliveryFee, "field 'deliveryFee'");
    view = finder.findRequiredView(source, R.id.couponAmount, "field 'couponAmount'");
    target.couponAmount = finder.castView(view, R.id.couponAmount, "field 'couponAmount'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.paymentMethod1, "field 'paymentMethod1'");
    target.paymentMethod1 = view;
    view = finder.findRequiredView(source, R.id.paymentMethod2, "field 'paymentMethod2'");
    target.paymentMethod2 = view;
    view = finder.findRequiredView(source, R.id.paymentMethod3, "field 'paymentMethod3'");
    target.paymentMethod3 = view;
    view = finder.findRequiredView(source, R.id.radioButton1, "field 'radioButton1'");
    target.radioButton1 = finder.castView(view, R.id.radioButton1, "field 'radioButton1'");
    view = finder.findRequiredView(source, R.id.radioButton2, "field 'radioButton2'");
    target.radioButton2 = finder.castView(view, R.id.radioButton2, "field 'radioButton2'");
    view = finder.findRequiredView(source, R.id.radioButton3, "field 'radioButton3'");
    target.radioButton3 = finder.castView(view, R.id.radioButton3, "field 'radioButton3'");
    view = finder.findRequiredView(source, R.id.ok, "field 'ok'");
    target.ok = finder.castView(view, R.id.ok, "field 'ok'");
  }

  @Override public void reset(T target) {
    // Clears exactly the fields inject set, after the base class clears its own, so the activity
    // no longer references the views once they are unbound.
    super.reset(target);

    target.addressView1 = null;
    target.addressView2 = null;
    target.expectDate = null;
    target.dateString = null;
    target.remarkLine = null;
    target.remark = null;
    target.mOrderItemsView = null;
    target.coupon = null;
    target.deliveryFee = null;
    target.couponAmount = null;
    target.price = null;
    target.paymentMethod1 = null;
    target.paymentMethod2 = null;
    target.paymentMethod3 = null;
    target.radioButton1 = null;
    target.radioButton2 = null;
    target.radioButton3 = null;
    target.ok = null;
  }
}
