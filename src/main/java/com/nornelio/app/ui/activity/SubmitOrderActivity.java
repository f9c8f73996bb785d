/*
 * Shows the checkout screen for the current cart and turns it into an order request. onCreate
 * binds the views, takes the deliver method from the app config and, for a logged-in user, loads
 * the saved address on a background task. Each onResume fetches the settlement (cart, merchant,
 * coupon, tips, expected times) and showSettlement renders it. The user's choices (address,
 * expected time, remark, payment method, coupon) live in fields and in the static userAddress and
 * selectedAddressId, and the order button copies them into orderRequest before calling the order
 * service. Choosing a new time or returning from the coupon screen fetches the settlement again
 * with the current expectDateId.
 */
package com.nornelio.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.api.facade.AddressFacade;
import com.nornelio.api.facade.CouponFacade;
import com.nornelio.api.facade.OrderFacade;
import com.nornelio.api.facade.SettlementFacade;
import com.nornelio.api.request.OrderRequest;
import com.nornelio.api.vo.Coupon;
import com.nornelio.api.vo.Discount;
import com.nornelio.api.vo.Order;
import com.nornelio.api.vo.OrderItem;
import com.nornelio.api.vo.Settlement;
import com.nornelio.api.vo.UserAddress;
import com.nornelio.app.App;
import com.nornelio.app.R;
import com.nornelio.app.common.ListUtils;
import com.nornelio.app.helper.EventLogger;
import com.nornelio.app.helper.LoginNavigator;
import com.nornelio.app.service.FacadeCallback;
import com.nornelio.app.service.ServiceFactory;
import com.nornelio.app.ui.login.LoginActivity;
import com.nornelio.app.ui.personal.AddressActivity;
import com.nornelio.app.ui.view.DateSelectListener;
import com.nornelio.app.ui.view.DiscountRuleDialog;
import com.nornelio.app.ui.view.DiscountView;
import com.nornelio.app.ui.view.ExpectDateDialog;
import com.nornelio.app.ui.view.OrderButton;
import com.nornelio.app.ui.view.OrderButtonListener;
import com.nornelio.app.ui.view.OrderLine;
import com.nornelio.app.util.PriceFormatter;
import com.nornelio.common.ImageLoader;
import com.nornelio.common.ImageOptions;
import com.nornelio.common.basic.BaseActivity;
import com.nornelio.common.dialog.PhoneDialer;
import com.nornelio.common.widget.CommonLine;
import com.nornelio.common.widget.round.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class SubmitOrderActivity extends BaseActivity implements View.OnClickListener, DateSelectListener {

    /**
     * Latest settlement from the server, null until the first fetch succeeds. onClick and the
     * order button do nothing while it or its cart is null.
     */
    Settlement settlement;

    @InjectView(R.id.user_name)
    TextView mName;

    @InjectView(R.id.user_phone)
    TextView mPhone;

    @InjectView(R.id.address)
    TextView mAddress;

    @InjectView(R.id.addressview1)
    RelativeLayout mAddressView1;

    @InjectView(R.id.addressview2)
    LinearLayout mAddressView2;

    @InjectView(R.id.warn_text)
    TextView mWarnText;

    @InjectView(R.id.warn_text_blank)
    Space mWarnTextBlank;

    @InjectView(R.id.time_type)
    OrderLine mExpectDate;

    @InjectView(R.id.remark)
    OrderLine mRemarkLine;

    @InjectView(R.id.radio_button_3)
    ImageView mRadioButton3;

    @InjectView(R.id.payment_3)
    LinearLayout mPaymentMethod3;

    @InjectView(R.id.radio_button_1)
    ImageView mRadioButton1;

    @InjectView(R.id.payment_1)
    LinearLayout mPaymentMethod1;

    @InjectView(R.id.radio_button_2)
    ImageView mRadioButton2;

    @InjectView(R.id.payment_2)
    LinearLayout mPaymentMethod2;

    @InjectView(R.id.payment_item)
    RelativeLayout mExpandPaymentMethod;

    @InjectView(R.id.code)
    OrderLine mCode;

    @InjectView(R.id.coupon)
    OrderLine mCoupon;

    @InjectView(R.id.icon)
    RoundedImageView mHeadPic;

    @InjectView(R.id.restaurant_name)
    TextView mMerchantName;

    @InjectView(R.id.total_quantity)
    TextView mTotalQuantity;

    @InjectView(R.id.product_info)
    LinearLayout mOrderItemProduct;

    @InjectView(R.id.fee)
    CommonLine mDeliverFee;

    @InjectView(R.id.extra_info)
    LinearLayout mOrderItemExtra;

    @InjectView(R.id.total_amount)
    TextView mTotalAmount;

    @InjectView(R.id.discounted)
    TextView mDiscountsCount;

    @InjectView(R.id.need_pay)
    TextView mPaymentAmount;

    @InjectView(R.id.discount_rule)
    TextView mDiscountRule;

    @InjectView(R.id.hide_adress)
    TextView mHideAddress;

    @InjectView(R.id.ac_pay_panel)
    OrderButton mOrderButton;

    @InjectView(R.id.warn_special)
    TextView mWarnSpecial;

    @InjectView(R.id.scrollView)
    ScrollView mScrollView;


    /**
     * Starts at 0 and is replaced from the app config in onCreate when a config exists; it is sent
     * unchanged in every order request.
     */
    public int deliverMethod = 0;

    /**
     * Payment method code 0, 1 or 2, tied to payment_1, payment_2 and payment_3 in that order and
     * sent as its decimal string. The start value 2 opens the screen with the third option
     * selected and the other two collapsed.
     */
    public int paymentMethod = 2;

    /**
     * Id of the coupon the current settlement applies, set by updateCouponView; 0 means none and
     * becomes a null coupon id in the request.
     */
    public int couponId = 0;

    public String remark;

    /**
     * null means no expected time is chosen. Every settlement fetch passes it, so the totals match
     * the chosen time.
     */
    public Long expectDateId;

    /**
     * One request object is reused for every submit; onClickOk overwrites each field it sends
     * before each call.
     */
    public OrderRequest orderRequest = new OrderRequest();

    /**
     * Scratch rectangle reused by the scroll listener, so no new Rect is made on each scroll
     * event.
     */
    Rect visibleRect = new Rect();

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, SubmitOrderActivity.class);
        return intent;
    }

    /**
     * Static, so the address is shared by every instance of this screen and outlives it. It is set
     * by the background load, the address picker result and the save after login.
     */
    public static UserAddress userAddress;

    /**
     * Passed to SelectAddressActivity so it knows the current address; the long id is narrowed to
     * int.
     */
    public static int selectedAddressId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        ButterKnife.inject(this);
        EventLogger.log("结算页面打开");
        // Without a config the deliver method stays 0.
        if (App.getConfig() != null) {
            deliverMethod = App.getConfig().getDeliverMethod();
        }
        setClickListeners();
        // Only a logged-in user's address is loaded from the server; a guest sees whatever the
        // static userAddress already holds, or the empty address card.
        if (LoginNavigator.isLoggedIn()) {
            new AsyncTask<Void, Void, UserAddress>() {
                @Override
                protected UserAddress doInBackground(Void... params) {
                    // Any failure turns into null, which refreshAddress shows as the empty address
                    // card.
                    try {
                        return ServiceFactory.create(AddressFacade.class).getAddress();
                    } catch (Exception e) {
                        return null;
                    }
                }

                @Override
                protected void onPostExecute(UserAddress address) {
                    // Runs on the main thread, so the address views can be updated here.
                    userAddress = address;
                    refreshAddress();
                }
            }.execute();
        } else {
            refreshAddress();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The settlement is fetched on every resume, so coming back from the address, login or
        // other screens refreshes totals and coupons. hideLoading in onFinish closes the spinner
        // opened here.
        showLoading("");
        ServiceFactory.create(SettlementFacade.class).getSettlement(expectDateId, new FacadeCallback<Settlement>() {

            @Override
            public void onFinish() {
                hideLoading();
            }

            @Override
            public void onSuccess(Settlement settlement) {
                // A null cart, null items or an empty item list all show a cart-empty toast and
                // close the screen; only a cart with items is stored and shown.
                if (settlement.getCart() == null
                        || settlement.getCart().getItems() == null) {
                    showToast("购物车为空", 0);
                    finish();
                } else if (settlement.getCart().getItems().size() == 0) {
                    showToast("购物车为空", 0);
                    finish();
                } else {
                    SubmitOrderActivity.this.settlement = settlement;
                    showSettlement();
                }
            }
        });

        // A guest gets a title-bar button that opens phone login (request code 4), prefilled with
        // the phone of userAddress when one exists; after login the button is cleared.
        if(!LoginNavigator.isLoggedIn()){
            titleBar.setRightTxtBtn("快速登录");
            titleBar.setRightBtnOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivityForResult(LoginActivity.createPhoneIntent(SubmitOrderActivity.this, SubmitOrderActivity.userAddress != null ? SubmitOrderActivity.userAddress.getPhone() : "", 1), 4);
                }
            });
        }else {
            titleBar.setRightTxtBtn("");
            titleBar.setRightBtnOnclickListener(null);
        }
    }

    /**
     * Renders the settlement into the views. updatePaymentMethod runs before updateCouponView, and
     * both set whether mCoupon is clickable, so the coupon logic has the last word.
     */
    final void showSettlement() {
        if (settlement != null && settlement.getCart() != null) {
            mWarnSpecial.setText(settlement.getTips());
            mWarnSpecial.setVisibility(TextUtils.isEmpty(settlement.getTips()) ? View.GONE : View.VISIBLE);
            ImageLoader.getInstance().displayImage(settlement.getMerchantHeadPic(), mHeadPic, ImageOptions.defaultOptions());
            mMerchantName.setText(settlement.getMerchantName());
            mTotalQuantity.setText("共" + settlement.getCart().getTotalQuantity() + "份");
            mDeliverFee.setRightStr("￥" + PriceFormatter.format(settlement.getCart().getMerchantDeliverFee()));
            mTotalAmount.setText("总计 ￥" + PriceFormatter.format(settlement.getCart().getOriginalTotalAmount()));
            mDiscountsCount.setText("优惠 ￥" + PriceFormatter.format(settlement.getCart().getTotalDiscountPrice()));
            // The discount label shows only above 0.01; INVISIBLE keeps its space in the layout.
            mDiscountsCount.setVisibility(settlement.getCart().getTotalDiscountPrice() > 0.01 ? View.VISIBLE : View.INVISIBLE);
            mPaymentAmount.setText("￥" + PriceFormatter.format(settlement.getCart().getTotalAmount().doubleValue()));
            updatePaymentMethod();
            // New item rows are inflated only while the container is empty, so later fetches leave
            // the rows from the first settlement in place.
            addOrderItemViews(settlement.getCart().getItems());
            mOrderButton.setSettlement(settlement);
            updateCouponView(settlement.getCoupon());
            // With no warn text, the blank spacer takes its place so the layout keeps its gap.
            if (TextUtils.isEmpty(settlement.getWarnText())) {
                mWarnText.setVisibility(View.GONE);
                mWarnTextBlank.setVisibility(View.VISIBLE);
            } else {
                mWarnTextBlank.setVisibility(View.GONE);
                mWarnText.setVisibility(View.VISIBLE);
                mWarnText.setText(settlement.getWarnText());
            }
            refreshDiscountViews();
        }
    }

    /**
     * Maps paymentMethod onto the views: 0 selects the first radio, 1 the second and 2 the third.
     * Codes 0 and 1 show the first two options and hide the expander; code 2 collapses them behind
     * the expander. Code 1 also makes the coupon line unclickable.
     */
    private void updatePaymentMethod() {
        if (paymentMethod == 1) {
            mRadioButton1.setSelected(false);
            mRadioButton2.setSelected(true);
            mRadioButton3.setSelected(false);
            mPaymentMethod1.setVisibility(View.VISIBLE);
            mPaymentMethod2.setVisibility(View.VISIBLE);
            mExpandPaymentMethod.setVisibility(View.GONE);
            mCoupon.setClickable(false);
        } else if (paymentMethod == 0) {
            mRadioButton1.setSelected(true);
            mRadioButton2.setSelected(false);
            mRadioButton3.setSelected(false);
            mPaymentMethod1.setVisibility(View.VISIBLE);
            mPaymentMethod2.setVisibility(View.VISIBLE);
            mExpandPaymentMethod.setVisibility(View.GONE);
            mCoupon.setClickable(true);
        } else if (paymentMethod == 2) {
            mRadioButton1.setSelected(false);
            mRadioButton2.setSelected(false);
            mRadioButton3.setSelected(true);
            mPaymentMethod1.setVisibility(View.GONE);
            mPaymentMethod2.setVisibility(View.GONE);
            mExpandPaymentMethod.setVisibility(View.VISIBLE);
            mCoupon.setClickable(true);
        }
    }


    /**
     * Must run after injection because it uses the bound views. Most views share this activity's
     * onClick; the expander, the order button and the scroll view get their own listeners.
     */
    private void setClickListeners() {
        mAddressView1.setOnClickListener(this);
        mAddressView2.setOnClickListener(this);
        mExpectDate.setOnClickListener(this);
        mRemarkLine.setOnClickListener(this);
        mCoupon.setOnClickListener(this);
        mPaymentMethod1.setOnClickListener(this);
        mPaymentMethod2.setOnClickListener(this);
        mPaymentMethod3.setOnClickListener(this);
        mCode.setOnClickListener(this);
        mDiscountRule.setOnClickListener(this);
        mExpandPaymentMethod.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // reveal the other payment methods
                mPaymentMethod1.setVisibility(View.VISIBLE);
                mPaymentMethod2.setVisibility(View.VISIBLE);
                mExpandPaymentMethod.setVisibility(View.GONE);
            }
        });
        // Submits the order. It stops silently without a settlement, and shows a toast and stops
        // when no address is set.
        mOrderButton.setClickOkListener(new OrderButtonListener() {
            @Override
            public void onClickOk() {
                if (settlement == null || settlement.getCart() == null) {
                    return;
                }
                if (userAddress == null) {
                    showToast("请先填写收货地址", 0);
                    return;
                }

                orderRequest.setPaymentMethod(paymentMethod + "");
                orderRequest.setAddress(userAddress.getAddress());
                orderRequest.setDoorNumber(userAddress.getDoorNumber());
                orderRequest.setName(userAddress.getName());
                orderRequest.setPhone(userAddress.getPhone());
                orderRequest.setMerchantId(settlement.getMerchantId());
                // A couponId of 0 is sent as a null coupon id rather than 0.
                orderRequest.setCouponId(couponId == 0 ? null : Long.valueOf(couponId));
                orderRequest.setDeliverMethod(deliverMethod);
                orderRequest.setMerchantDeliverFee(settlement.getCart().getMerchantDeliverFee());
                orderRequest.setRemark(remark);
                orderRequest.setExpectDateId(expectDateId);
                orderRequest.setItems(settlement.getCart().getItems());
                orderRequest.setWarnText(settlement.getWarnText());

                // The spinner opened here is closed in onFinish.
                showLoading("");
                ServiceFactory.create(OrderFacade.class).createOrder(orderRequest, new FacadeCallback<Order>() {
                    @Override
                    public void onFinish() {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(Order order) {
                        // On success the warn text is cleared from the reused request before the
                        // screen closes.
                        orderRequest.setWarnText("");
                        finish();
                    }
                });
            }


        });
        // Fires on each scroll of mScrollView and toggles the compact address bar mHideAddress.
        mScrollView.getViewTreeObserver().addOnScrollChangedListener(
                new ViewTreeObserver.OnScrollChangedListener() {
                    @Override
                    public void onScrollChanged() {
                        // show the compact address bar once the address card has scrolled out of view
                        if (mAddressView1.getLocalVisibleRect(visibleRect)) {
                            mHideAddress.setVisibility(View.GONE);
                        } else {
                            mHideAddress.setVisibility(View.VISIBLE);
                        }
                    }
                }
        );
    }

    @Override
    public void onClick(View v) {
        // Ignores all clicks until a settlement with a cart is shown.
        if (settlement == null || settlement.getCart() == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.addressview1:
            case R.id.addressview2:
                // A logged-in user picks from saved addresses (request 1); a guest edits a copy of
                // the current address (request 3).
                if (LoginNavigator.isLoggedIn()) {
                    Intent intent = new Intent(this, SelectAddressActivity.class);
                    intent.putExtra("SELECTED_ADDRESS_ID", selectedAddressId);
                    startActivityForResult(intent, 1);
                } else {
                    startActivityForResult(AddressActivity.newCopyIntent(this, userAddress, 1), 3);
                }
                break;
            case R.id.time_type:
                // With no expected times, a toast is shown instead of the dialog; the dialog
                // reports the choice through onExpectDateSelected.
                if (ListUtils.sizeOf(settlement.getExpectTimes()) < 1) {
                    showToast("超出营业时间", 0);
                } else {
                    ExpectDateDialog df = ExpectDateDialog.newInstance(settlement.getExpectTimes(), settlement.getCart().isToday());
                    df.show(getFragmentManager(), "selectDate");
                }
                break;
            case R.id.remark: {
                // Opens a text input prefilled with the current remark. On confirm the remark is
                // stored and the line shows the placeholder when the text is empty, or a filled
                // marker otherwise.
                PhoneDialer.show(this, "给厨房留言", remark, "确定", new PhoneDialer.InputListener() {
                    @Override
                    public void onConfirm(String text) {
                        remark = text;
                        mRemarkLine.setRightText(TextUtils.isEmpty(remark) ? "给厨房留言" : "已填写");
                    }
                }, "取消", null);
                break;
            }
            case R.id.coupon:
                if (LoginNavigator.isLoggedIn()) {
                    Intent intentCoupon = new Intent(this, SelectCouponActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("settlement", settlement);
                    bundle.putInt("couponID", couponId);
                    intentCoupon.putExtras(bundle);
                    startActivityForResult(intentCoupon, 2);
                } else {
                    startActivityForResult(LoginActivity.createPhoneIntent(this, userAddress != null ? userAddress.getPhone() : "", 1), 4);
                }
                break;
            case R.id.payment_1:
                // Acts only when the code changes: the views update at once, then
                // PaymentMethodTask runs with the new code. The same pattern repeats for payment_2
                // (code 1) and payment_3 (code 2).
                if (paymentMethod != 0) {
                    paymentMethod = 0;
                    updatePaymentMethod();
                    new PaymentMethodTask(this).execute(paymentMethod);
                }
                break;
            case R.id.payment_2:
                if (paymentMethod != 1) {
                    paymentMethod = 1;
                    updatePaymentMethod();
                    new PaymentMethodTask(this).execute(paymentMethod);
                }
                break;
            case R.id.payment_3:
                if (paymentMethod != 2) {
                    paymentMethod = 2;
                    updatePaymentMethod();
                    new PaymentMethodTask(this).execute(paymentMethod);
                }
                break;

            case R.id.code:
                EventLogger.log("结算页面兑换码打开");
                // Exchanges a typed code for a coupon. Empty input is ignored, and success only
                // shows a toast; the settlement is not fetched again here.
                PhoneDialer.show(this, "添加红包", null, "确定", new PhoneDialer.InputListener() {
                    @Override
                    public void onConfirm(String code) {
                        if (TextUtils.isEmpty(code)) {
                            return;
                        }
                        showLoading("");
                        ServiceFactory.create(CouponFacade.class).exchangeCoupon(code, new FacadeCallback<Coupon>() {
                            @Override
                            public void onFinish() {
                                hideLoading();
                            }

                            @Override
                            public void onSuccess(Coupon coupon) {
                                showToast("兑换成功", 0);
                            }
                        });
                    }
                }, "取消", null);
                break;
            case R.id.discount_rule:
                DiscountRuleDialog.newInstance().show(getFragmentManager(), "");
                break;
        }
    }

    /**
     * A null address shows the empty card and clears the compact bar. Otherwise the onAddressBound
     * hook runs first, then the card, the compact bar text and selectedAddressId are filled from
     * the address.
     */
    public void showAddress(UserAddress address) {
        if(address == null){
            mAddressView1.setVisibility(View.GONE);
            mAddressView2.setVisibility(View.VISIBLE);
            mHideAddress.setText("");
        }else {
            onAddressBound(address);
            mAddressView2.setVisibility(View.GONE);
            mAddressView1.setVisibility(View.VISIBLE);
            mName.setText(address.getName());
            mPhone.setText(address.getPhone());
            mAddress.setText(address.getAddress());
            mHideAddress.setText("配送至：" + address.getAddress());
            selectedAddressId = (int) address.getId();
        }
    }

    /**
     * Fills the address card from the static userAddress. The ids looked up inside mAddressView1
     * are the same ones bound to mName, mPhone and mAddress. Unlike showAddress, it leaves
     * mHideAddress and selectedAddressId untouched.
     */
    public void refreshAddress(){
        if(userAddress == null){
            mAddressView1.setVisibility(View.GONE);
            mAddressView2.setVisibility(View.VISIBLE);
        }else {
            mAddressView2.setVisibility(View.GONE);
            mAddressView1.setVisibility(View.VISIBLE);
            TextView address_name = (TextView) mAddressView1.findViewById(R.id.user_name);
            TextView address_phone = (TextView) mAddressView1.findViewById(R.id.user_phone);
            TextView address_text = (TextView) mAddressView1.findViewById(R.id.address);
            address_name.setText(userAddress.getName());
            address_phone.setText(userAddress.getPhone());
            address_text.setText(userAddress.getAddress());
        }
    }

    /**
     * Does nothing here; showAddress calls it with the non-null address before filling the views.
     */
    public void onAddressBound(UserAddress address) {

    }

    /**
     * Resets couponId and then sets it again from the settlement's coupon. Examples: with code 1
     * the line is disabled; with no coupon (or amount 0) and 3 available, it shows the count 3;
     * with 0 available it is disabled; with a coupon of id 42 and amount 5, couponId becomes 42
     * and the line shows ￥5.
     */
    public  void updateCouponView(Coupon coupon) {
        couponId = 0;
        if (paymentMethod == 1) {
            mCoupon.setClickable(false);
            mCoupon.setRightText("只有在线支付才可以选择红包");
        } else {
            mCoupon.setClickable(true);
            if (coupon == null || coupon.getAmount().intValue() == 0) {
                int availableCouponCount = ListUtils.sizeOf(settlement.getAvailableCouponList());
                int usableCount = availableCouponCount;
                if (usableCount > 0) {
                    mCoupon.setRightText(usableCount + "张可用");
                } else {
                    mCoupon.setClickable(false);
                    mCoupon.setRightText("无可用红包");
                }
            } else {
                couponId = (int) coupon.getId();
                mCoupon.setRightText("￥" + coupon.getAmount());
            }
        }
    }


    @Override
    public void onExpectDateSelected(String date, long expectTypeId) {
        mExpectDate.setRightText(date);
        if (expectTypeId == 0) {
            expectDateId = null;
        } else {
            expectDateId = expectTypeId;
        }
        showLoading("");
        ServiceFactory.create(SettlementFacade.class).getSettlement(expectDateId, new FacadeCallback<Settlement>() {
            @Override
            public void onFinish() {
                hideLoading();
            }

            @Override
            public void onSuccess(Settlement settlement) {
                if (settlement.getCart() == null
                        || settlement.getCart().getItems() == null) {
                    showToast("购物车为空", 0);
                    finish();
                } else if (settlement.getCart().getItems().size() == 0) {
                    showToast("购物车为空", 0);
                    finish();
                } else {
                    SubmitOrderActivity.this.settlement = settlement;
                    showSettlement();
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A null intent goes straight to super; otherwise the request code picks the handling: 1
        // address picker, 2 coupon picker, 3 guest address edit, 4 login.
        if (intent == null) {
            super.onActivityResult(requestCode, resultCode, intent);
        } else {
            Bundle bundle = intent.getExtras();
            switch (requestCode) {
                case 1:
                    //重新配置地址
                    final UserAddress userAddress1 = (UserAddress) bundle.get("userAddress");
                    // A result without an address keeps the current one.
                    if (userAddress1 != null) {
                        userAddress = userAddress1;
                        showAddress(userAddress1);
                        selectedAddressId = (int) userAddress1.getId();
                    }
                    break;
                case 2:
                    //更改红包
                    showLoading("");
                    ServiceFactory.create(SettlementFacade.class).getSettlement(expectDateId, new FacadeCallback<Settlement>() {
                        @Override
                        public void onFinish() {
                            hideLoading();
                        }

                        @Override
                        public void onSuccess(Settlement settlement) {
                            if (settlement.getCart() == null
                                    || settlement.getCart().getItems() == null) {
                                showToast("购物车为空", 0);
                                finish();
                            } else if (settlement.getCart().getItems().size() == 0) {
                                showToast("购物车为空", 0);
                                finish();
                            } else {
                                SubmitOrderActivity.this.settlement = settlement;
                                showSettlement();
                            }
                        }
                    });
                    break;
                case 3:
                    // Only redraws the card from userAddress; this code path sets no field from
                    // the returned bundle.
                    refreshAddress();
                    break;
                case 4:
                    // After login, the address held locally is saved to the server, and the static
                    // field is replaced by the copy the server returns.
                    if(userAddress != null){
                        showLoadingDialog("", false, null);
                        ServiceFactory.create(AddressFacade.class).addAddress(userAddress, new FacadeCallback<UserAddress>() {
                            @Override
                            public void onFinish() {
                                hideLoading();
                            }

                            @Override
                            public void onSuccess(final UserAddress userAddress) {
                                SubmitOrderActivity.userAddress = userAddress;
                            }
                        });
                    }
                    break;
            }
        }
    }

    /**
     * Adds one row per cart item, showing the name, the line amount and the unit price followed by
     * x and the quantity (x2 for a quantity of 2). It does nothing if rows already exist.
     */
    private void addOrderItemViews(List<OrderItem> orderItems) {
        if (mOrderItemProduct.getChildCount() == 0) {
            for (int i = 0; i < orderItems.size(); i++) {
                OrderItem orderItem = orderItems.get(i);
                View view = getLayoutInflater().inflate(R.layout.view_simple_product, mOrderItemProduct, false);
                TextView product_name = ButterKnife.findById(view, R.id.user_name);
                TextView product_price = ButterKnife.findById(view, R.id.tv_produt_price);
                TextView product_number = ButterKnife.findById(view, R.id.tv_produt_number);
                product_name.setText(orderItem.getName());
                product_price.setText("￥" + PriceFormatter.format(orderItem.getAmount().doubleValue()));
                product_number.setText("￥" + PriceFormatter.format(orderItem.getPrice().doubleValue()) + " x" + orderItem.getQuantity());
                mOrderItemProduct.addView(view);
            }
        }
    }


    /**
     * Clears the discount rows and adds the coupon as a discount to the cart's list, creating the
     * list when it is null. It then inflates a row for each discount whose absolute price is above
     * 0.001, and hides the container when no row was added.
     */
    private void refreshDiscountViews() {
        mOrderItemExtra.removeAllViews();
        if (settlement.getCoupon() != null) {
            if (settlement.getCart().getDiscounts() != null) {
                settlement.getCart().getDiscounts().add(createCouponDiscount());
            } else {
                List<Discount> discountList = new ArrayList<>();
                discountList.add(createCouponDiscount());
                settlement.getCart().setDiscounts(discountList);
            }
        }
        if (ListUtils.sizeOf(settlement.getCart().getDiscounts()) > 0) {
            for (Discount discount : settlement.getCart().getDiscounts()) {
                if (Math.abs(discount.getPrice()) <= 0.001) {//0元优惠不显示
                    continue;
                }
                DiscountView discountView = (DiscountView) LayoutInflater.from(this).inflate(R.layout.view_order_discount, mOrderItemExtra, false);
                discountView.setDiscount(discount);
                mOrderItemExtra.addView(discountView);
            }
        }
        mOrderItemExtra.setVisibility(mOrderItemExtra.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }


    /**
     * Builds the coupon's discount entry with a fixed label and icon. Its price is the integer
     * part of the coupon amount, so 5.8 becomes 5.
     */
    private Discount createCouponDiscount() {
        Discount discount = new Discount();
        discount.setName("红包优惠");
        discount.setIcon("http://images.example/coupon-discount-icon");
        discount.setPrice(settlement.getCoupon().getAmount().intValue());
        return discount;
    }

}
