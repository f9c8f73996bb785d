/*
 * Binds every view field of a SubmitOrderActivity to the view under its layout id, and clears
 * those fields again. inject first lets the base activity injector bind the inherited fields. It
 * then looks up each required view in source and casts it to the field's declared type. reset
 * mirrors this by calling the base reset and then setting the same fields to null. inject needs
 * the content view to exist already, because every lookup is required, and reset is its
 * counterpart for dropping the view references.
 */
package com.nornelio.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.nornelio.app.R;
import com.nornelio.common.basic.BaseActivity$$ViewInjector;

/**
 * T is bounded by SubmitOrderActivity, so the same bindings apply to that activity or any
 * subclass, and the base injector handles T's inherited fields.
 */
public class SubmitOrderActivity$$ViewInjector<T extends SubmitOrderActivity> extends BaseActivity$$ViewInjector<T>
{

	/**
	 * source is the object whose view hierarchy the finder searches. The quoted field description
	 * in each call only feeds the error message raised when a view is missing or has the wrong
	 * type.
	 */
	@Override
	public void inject(final Finder finder, final T target, Object source)
	{
		// Runs before the subclass bindings so that the fields declared in the base activity are
		// bound as well.
		super.inject(finder, target, source);
		View view;
		// findRequiredView throws when the id is absent, so every id listed below must exist in
		// the activity's layout, or inject fails on the first one missing.
		view = finder.findRequiredView(source, R.id.user_name, "field 'mName'");
		target.mName = finder.castView(view, R.id.user_name, "field 'mName'");
		view = finder.findRequiredView(source, R.id.user_phone, "field 'mPhone'");
		target.mPhone = finder.castView(view, R.id.user_phone, "field 'mPhone'");
		view = finder.findRequiredView(source, R.id.address, "field 'mAddress'");
		target.mAddress = finder.castView(view, R.id.address, "field 'mAddress'");
		view = finder.findRequiredView(source, R.id.addressview1, "field 'mAddressView1'");
		target.mAddressView1 = finder.castView(view, R.id.addressview1, "field 'mAddressView1'");
		view = finder.findRequiredView(source, R.id.addressview2, "field 'mAddressView2'");
		target.mAddressView2 = finder.castView(view, R.id.addressview2, "field 'mAddressView2'");
		view = finder.findRequiredView(source, R.id.warn_text, "field 'mWarnText'");
		target.mWarnText = finder.castView(view, R.id.warn_text, "field 'mWarnText'");
		view = finder.findRequiredView(source, R.id.warn_text_blank, "field 'mWarnTextBlank'");
		target.mWarnTextBlank = finder.castView(view, R.id.warn_text_blank, "field 'mWarnTextBlank'");
		// Here the ids and field names differ: time_type fills mExpectDate and remark fills
		// mRemarkLine. When changing the layout, search by id rather than by field name.
		view = finder.findRequiredView(source, R.id.time_type, "field 'mExpectDate'");
		target.mExpectDate = finder.castView(view, R.id.time_type, "field 'mExpectDate'");
		view = finder.findRequiredView(source, R.id.remark, "field 'mRemarkLine'");
		target.mRemarkLine = finder.castView(view, R.id.remark, "field 'mRemarkLine'");
		view = finder.findRequiredView(source, R.id.radio_button_3, "field 'mRadioButton3'");
		target.mRadioButton3 = finder.castView(view, R.id.radio_button_3, "field 'mRadioButton3'");
		view = finder.findRequiredView(source, R.id.payment_3, "field 'mPaymentMethod3'");
		target.mPaymentMethod3 = finder.castView(view, R.id.payment_3, "field 'mPaymentMethod3'");
		view = finder.findRequiredView(source, R.id.radio_button_1, "field 'mRadioButton1'");
		target.mRadioButton1 = finder.castView(view, R.id.radio_button_1, "field 'mRadioButton1'");
		view = finder.findRequiredView(source, R.id.payment_1, "field 'mPaymentMethod1'");
		target.mPaymentMethod1 = finder.castView(view, R.id.payment_1, "field 'mPaymentMethod1'");
		view = finder.findRequiredView(source, R.id.radio_button_2, "field 'mRadioButton2'");
		target.mRadioButton2 = finder.castView(view, R.id.radio_button_2, "field 'mRadioButton2'");
		view = finder.findRequiredView(source, R.id.payment_2, "field 'mPaymentMethod2'");
		target.mPaymentMethod2 = finder.castView(view, R.id.payment_2, "field 'mPaymentMethod2'");
		view = finder.findRequiredView(source, R.id.payment_item, "field 'mExpandPaymentMethod'");
		target.mExpandPaymentMethod = finder.castView(view, R.id.payment_item, "field 'mExpandPaymentMethod'");
		view = finder.findRequiredView(source, R.id.code, "field 'mCode'");
		target.mCode = finder.castView(view, R.id.code, "field 'mCode'");
		view = finder.findRequiredView(source, R.id.coupon, "field 'mCoupon'");
		target.mCoupon = finder.castView(view, R.id.coupon, "field 'mCoupon'");
		// The id icon fills mHeadPic and restaurant_name fills mMerchantName; castView fails if
		// the widget in the layout is not the field's type.
		view = finder.findRequiredView(source, R.id.icon, "field 'mHeadPic'");
		target.mHeadPic = finder.castView(view, R.id.icon, "field 'mHeadPic'");
		view = finder.findRequiredView(source, R.id.restaurant_name, "field 'mMerchantName'");
		target.mMerchantName = finder.castView(view, R.id.restaurant_name, "field 'mMerchantName'");
		view = finder.findRequiredView(source, R.id.total_quantity, "field 'mTotalQuantity'");
		target.mTotalQuantity = finder.castView(view, R.id.total_quantity, "field 'mTotalQuantity'");
		view = finder.findRequiredView(source, R.id.product_info, "field 'mOrderItemProduct'");
		target.mOrderItemProduct = finder.castView(view, R.id.product_info, "field 'mOrderItemProduct'");
		view = finder.findRequiredView(source, R.id.fee, "field 'mDeliverFee'");
		target.mDeliverFee = finder.castView(view, R.id.fee, "field 'mDeliverFee'");
		view = finder.findRequiredView(source, R.id.extra_info, "field 'mOrderItemExtra'");
		target.mOrderItemExtra = finder.castView(view, R.id.extra_info, "field 'mOrderItemExtra'");
		view = finder.findRequiredView(source, R.id.total_amount, "field 'mTotalAmount'");
		target.mTotalAmount = finder.castView(view, R.id.total_amount, "field 'mTotalAmount'");
		view = finder.findRequiredView(source, R.id.discounted, "field 'mDiscountsCount'");
		target.mDiscountsCount = finder.castView(view, R.id.discounted, "field 'mDiscountsCount'");
		view = finder.findRequiredView(source, R.id.need_pay, "field 'mPaymentAmount'");
		target.mPaymentAmount = finder.castView(view, R.id.need_pay, "field 'mPaymentAmount'");
		view = finder.findRequiredView(source, R.id.discount_rule, "field 'mDiscountRule'");
		target.mDiscountRule = finder.castView(view, R.id.discount_rule, "field 'mDiscountRule'");
		// The id is spelled hide_adress while the field is mHideAddress; a layout rename has to
		// keep this spelling in step.
		view = finder.findRequiredView(source, R.id.hide_adress, "field 'mHideAddress'");
		target.mHideAddress = finder.castView(view, R.id.hide_adress, "field 'mHideAddress'");
		// The ac_pay_panel view is cast to OrderButton, so the layout must declare that custom
		// widget under this id.
		view = finder.findRequiredView(source, R.id.ac_pay_panel, "field 'mOrderButton'");
		target.mOrderButton = finder.castView(view, R.id.ac_pay_panel, "field 'mOrderButton'");
		view = finder.findRequiredView(source, R.id.warn_special, "field 'mWarnSpecial'");
		target.mWarnSpecial = finder.castView(view, R.id.warn_special, "field 'mWarnSpecial'");
		view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
		target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
	}

	@Override
	public void reset(T target)
	{
		// Base fields are cleared first, then each field bound in inject, so no view reference is
		// kept after reset; a binding added to inject needs a matching line here.
		super.reset(target);
		target.mName = null;
		target.mPhone = null;
		target.mAddress = null;
		target.mAddressView1 = null;
		target.mAddressView2 = null;
		target.mWarnText = null;
		target.mWarnTextBlank = null;
		target.mExpectDate = null;
		target.mRemarkLine = null;
		target.mRadioButton3 = null;
		target.mPaymentMethod3 = null;
		target.mRadioButton1 = null;
		target.mPaymentMethod1 = null;
		target.mRadioButton2 = null;
		target.mPaymentMethod2 = null;
		target.mExpandPaymentMethod = null;
		target.mCode = null;
		target.mCoupon = null;
		target.mHeadPic = null;
		target.mMerchantName = null;
		target.mTotalQuantity = null;
		target.mOrderItemProduct = null;
		target.mDeliverFee = null;
		target.mOrderItemExtra = null;
		target.mTotalAmount = null;
		target.mDiscountsCount = null;
		target.mPaymentAmount = null;
		target.mDiscountRule = null;
		target.mHideAddress = null;
		target.mOrderButton = null;
		target.mWarnSpecial = null;
		target.mScrollView = null;
	}
}
