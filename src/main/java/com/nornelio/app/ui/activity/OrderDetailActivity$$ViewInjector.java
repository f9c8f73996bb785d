/*
 * Binds the order detail screen's views to the activity's fields and clears them again. `inject`
 * first lets the base injector bind the base activity's views, then looks up each view by its
 * resource id in `source` and stores it in the matching field of `target`. `reset` undoes the base
 * binding first, then nulls the same fields so the views can be released. A field listed in one
 * method must be listed in the other; otherwise a view reference survives reset or is never bound.
 */
package com.nornelio.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.nornelio.app.R;
import com.nornelio.common.basic.BaseActivity$$ViewInjector;

/**
 * Typed on the concrete activity so every field assignment below compiles against its declared
 * view type; it extends the base injector so shared base views are handled in one place.
 */
public class OrderDetailActivity$$ViewInjector<T extends com.nornelio.app.ui.activity.OrderDetailActivity> extends BaseActivity$$ViewInjector<T> {
    /**
     * `findRequiredView` fails with an error naming the quoted field when the id is absent from
     * the inflated layout. That means every id here must exist in the layout the activity inflated
     * before injection.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // Base views are bound first, so fields inherited from the base activity are ready before
        // any subclass field.
        super.inject(finder, target, source);

        // `castView` converts the found view to the field's declared type (here the swipe refresh
        // layout). A layout element of another class makes it fail with the same field description
        // instead of a bare class cast.
        target.mSwipeRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
        target.delivermanName = finder.castView((View) finder.findRequiredView(source, R.id.delivery_man_name, "field 'delivermanName'"), R.id.delivery_man_name, "field 'delivermanName'");
        target.delivermanMoblie = finder.castView((View) finder.findRequiredView(source, R.id.delivery_man_mobile, "field 'delivermanMoblie'"), R.id.delivery_man_mobile, "field 'delivermanMoblie'");
        // No cast step is needed because the field is declared as plain `View`; the same holds for
        // `call`.
        target.hint_count_down = (View) finder.findRequiredView(source, R.id.hint_count_down, "field 'hint_count_down'");
        target.countDownClock = finder.castView((View) finder.findRequiredView(source, R.id.countdown_clock, "field 'countDownClock'"), R.id.countdown_clock, "field 'countDownClock'");
        target.status = finder.castView((View) finder.findRequiredView(source, R.id.status, "field 'status'"), R.id.status, "field 'status'");
        target.headPic = finder.castView((View) finder.findRequiredView(source, R.id.head_pic, "field 'headPic'"), R.id.head_pic, "field 'headPic'");
        target.addressView = finder.castView((View) finder.findRequiredView(source, R.id.merchant_address, "field 'addressView'"), R.id.merchant_address, "field 'addressView'");
        target.merchantName = finder.castView((View) finder.findRequiredView(source, R.id.merchant_name, "field 'merchantName'"), R.id.merchant_name, "field 'merchantName'");
        target.merchantPhone = finder.castView((View) finder.findRequiredView(source, R.id.merchant_phone, "field 'merchantPhone'"), R.id.merchant_phone, "field 'merchantPhone'");
        target.statusButton = finder.castView((View) finder.findRequiredView(source, R.id.status_btn, "field 'statusButton'"), R.id.status_btn, "field 'statusButton'");
        target.cancelOrder = finder.castView((View) finder.findRequiredView(source, R.id.cancel_order, "field 'cancelOrder'"), R.id.cancel_order, "field 'cancelOrder'");
        target.again = finder.castView((View) finder.findRequiredView(source, R.id.again, "field 'again'"), R.id.again, "field 'again'");
        target.address = finder.castView((View) finder.findRequiredView(source, R.id.address, "field 'address'"), R.id.address, "field 'address'");
        target.createDate = finder.castView((View) finder.findRequiredView(source, R.id.create_date, "field 'createDate'"), R.id.create_date, "field 'createDate'");
        target.deliverDate = finder.castView((View) finder.findRequiredView(source, R.id.delivery_date, "field 'deliverDate'"), R.id.delivery_date, "field 'deliverDate'");
        target.nameAndPhone = finder.castView((View) finder.findRequiredView(source, R.id.name_and_phone, "field 'nameAndPhone'"), R.id.name_and_phone, "field 'nameAndPhone'");
        target.paymentMethod = finder.castView((View) finder.findRequiredView(source, R.id.payment_method, "field 'paymentMethod'"), R.id.payment_method, "field 'paymentMethod'");
        target.couponMessage = finder.castView((View) finder.findRequiredView(source, R.id.coupon_message, "field 'couponMessage'"), R.id.coupon_message, "field 'couponMessage'");
        target.remark = finder.castView((View) finder.findRequiredView(source, R.id.remark, "field 'remark'"), R.id.remark, "field 'remark'");
        target.couponImage = finder.castView((View) finder.findRequiredView(source, R.id.img_coupon, "field 'couponImage'"), R.id.img_coupon, "field 'couponImage'");
        // Plain `View` field, so the found view is assigned as is.
        target.call = (View) finder.findRequiredView(source, R.id.call, "field 'call'");
        // The two item containers, the deliver fee line and the amount texts bound from here on
        // are package-private fields, not public ones. This injector can still write them only
        // because it sits in the same package as the activity.
        target.mOrderItemProduct = finder.castView((View) finder.findRequiredView(source, R.id.order_item_product, "field 'mOrderItemProduct'"), R.id.order_item_product, "field 'mOrderItemProduct'");
        target.mDeliverFee = finder.castView((View) finder.findRequiredView(source, R.id.line_deliver_fee, "field 'mDeliverFee'"), R.id.line_deliver_fee, "field 'mDeliverFee'");
        target.mOrderItemExtra = finder.castView((View) finder.findRequiredView(source, R.id.order_item_extra, "field 'mOrderItemExtra'"), R.id.order_item_extra, "field 'mOrderItemExtra'");
        target.mTotalAmount = finder.castView((View) finder.findRequiredView(source, R.id.total_amount, "field 'mTotalAmount'"), R.id.total_amount, "field 'mTotalAmount'");
        target.mDiscountsCount = finder.castView((View) finder.findRequiredView(source, R.id.discounts_count, "field 'mDiscountsCount'"), R.id.discounts_count, "field 'mDiscountsCount'");
        target.mPaymentAmount = finder.castView((View) finder.findRequiredView(source, R.id.payment_amount, "field 'mPaymentAmount'"), R.id.payment_amount, "field 'mPaymentAmount'");
    }

    /**
     * Runs when the binding is torn down. The base reset comes first, mirroring the order used in
     * `inject`.
     */
    @Override public void reset(T target) {
        super.reset(target);

        // Each field bound in `inject` is set back to null here, in the same order, so the
        // activity keeps no view references after reset.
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
        target.again = null;
        target.address = null;
        target.createDate = null;
        target.deliverDate = null;
        target.nameAndPhone = null;
        target.paymentMethod = null;
        target.couponMessage = null;
        target.remark = null;
        target.couponImage = null;
        target.call = null;
        target.mOrderItemProduct = null;
        target.mDeliverFee = null;
        target.mOrderItemExtra = null;
        target.mTotalAmount = null;
        target.mDiscountsCount = null;
        target.mPaymentAmount = null;
    }
}
