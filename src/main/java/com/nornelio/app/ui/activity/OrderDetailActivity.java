/*
 * Shows a single order's details and drives the actions allowed in its current status. The screen
 * is loaded from the order number passed in the intent. `onCreate` binds views and starts loading
 * share images from a remote config entry. `onStart` and pull-to-refresh both query the order
 * facade, and the result is expected to fill `order` and `orderDetail` before `bindData` runs.
 * `bindData` fills the merchant, address, price and item sections, then calls
 * `updateStatusButton`, which picks the status label, button text, click handler and payment
 * countdown from the numeric status code. The coupon share button appears only once
 * `canShowCoupon` holds, which needs both loaded order data and a finished image count.
 */
package com.nornelio.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.umeng.analytics.MobclickAgent;
import com.nornelio.api.facade.OrderFacade;
import com.nornelio.api.response.CouponResponse;
import com.nornelio.api.vo.Discount;
import com.nornelio.api.vo.Order;
import com.nornelio.api.vo.OrderDetail;
import com.nornelio.api.vo.OrderItem;
import com.nornelio.app.R;
import com.nornelio.app.common.ListUtils;
import com.nornelio.app.service.ServiceFactory;
import com.nornelio.app.ui.HomeTabActivity;
import com.nornelio.app.ui.taste.TasteActivity;
import com.nornelio.app.ui.view.CmLineForLongText;
import com.nornelio.app.ui.view.DiscountView;
import com.nornelio.app.ui.view.ListenerForShare;
import com.nornelio.app.ui.view.ShareDialog;
import com.nornelio.app.util.PriceFormatter;
import com.nornelio.app.util.ShareHelper;
import com.nornelio.common.ImageLoader;
import com.nornelio.common.ImageOptions;
import com.nornelio.common.basic.BaseActivity;
import com.nornelio.common.util.DateFormatter;
import com.nornelio.common.util.PhoneDialer;
import com.nornelio.common.util.ThemeUtils;
import com.nornelio.common.widget.CommonLine;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as its own refresh listener, click listener and share callback. The refresh, click and
 * share paths therefore all run through the methods below and share the activity's order fields.
 */
public class OrderDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, ListenerForShare {

    //订单详情
    @InjectView(R.id.swipe_refresh_layout)
    public
    SwipeRefreshLayout mSwipeRefreshLayout;
    //配送人信息
    @InjectView(R.id.delivery_man_name)
    public
    TextView delivermanName;
    @InjectView(R.id.delivery_man_mobile)
    public
    TextView delivermanMoblie;
    //倒计时
    @InjectView(R.id.hint_count_down)
    public
    View hint_count_down;
    @InjectView(R.id.countdown_clock)
    public
    TextView countDownClock;
    @InjectView(R.id.status)
    public
    TextView status;
    @InjectView(R.id.head_pic)
    public
    ImageView headPic;
    @InjectView(R.id.merchant_address)
    public
    CmLineForLongText addressView;
    @InjectView(R.id.merchant_name)
    public
    TextView merchantName;
    @InjectView(R.id.merchant_phone)
    public
    TextView merchantPhone;
    //状态按钮
    @InjectView(R.id.status_btn)
    public
    Button statusButton;
    @InjectView(R.id.cancel_order)
    public
    Button cancelOrder;
    @InjectView(R.id.again)
    public
    Button again;
    //订单信息
    @InjectView(R.id.address)
    public
    CmLineForLongText address;
    @InjectView(R.id.create_date)
    public
    TextView createDate;
    @InjectView(R.id.delivery_date)
    public
    TextView deliverDate;
    @InjectView(R.id.name_and_phone)
    public
    CmLineForLongText nameAndPhone;
    @InjectView(R.id.remark)
    public
    CmLineForLongText remark;
    @InjectView(R.id.payment_method)
    public
    TextView paymentMethod;

    @InjectView(R.id.coupon_message)
    public
    TextView couponMessage;

    @InjectView(R.id.img_coupon)
    public
    ImageButton couponImage;

    @InjectView(R.id.call)
    View call;

    @InjectView(R.id.order_item_product)
    LinearLayout mOrderItemProduct;

    @InjectView(R.id.line_deliver_fee)
    CommonLine mDeliverFee;

    @InjectView(R.id.order_item_extra)
    LinearLayout mOrderItemExtra;

    @InjectView(R.id.total_amount)
    TextView mTotalAmount;

    @InjectView(R.id.discounts_count)
    TextView mDiscountsCount;

    @InjectView(R.id.payment_amount)
    TextView mPaymentAmount;

    //订单号
    String orderNo;
    /**
     * Read by `bindData`, `updateStatusButton`, `canShowCoupon` and `onClick`. It stays null until
     * the first detail query fills it, which is why `onClick` and `canShowCoupon` check it.
     */
    Order order;
    OrderDetail orderDetail;
    List<OrderItem> orderItems;


    /**
     * Taken from the intent extra "mode" and defaulting to 0. Only values 1 and 2 change back-key
     * handling; neither `createIntent` overload sets this extra.
     */
    int mode = 0;
    boolean isFirstLoad = true;
    private OrderFacade orderFacade;
    private CountDownTimer countDownTimer;
    Handler handler = new OrderDetailHandler(this);
    ShareDialog shareDialog;
    /**
     * Counts finished share image loads. It reaches 3 either when all three loads complete or at
     * once when no share config is available, and `canShowCoupon` requires exactly 3.
     */
    private int bitmapLoadCount;
    /**
     * Parsed share config. It stays null when the config entry is missing or fails to parse.
     */
    private CouponResponse couponResponse;

    public static int sMode = 1;


    /**
     * Carries only the order number under "order_no", the key `onCreate` reads.
     */
    public static Intent createIntent(Context context, String orderNo) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("order_no", orderNo);
        return intent;
    }

    /**
     * Also sets "isTaste", which `onCreate` reads to switch the theme before the layout is
     * inflated.
     */
    public static Intent createIntent(Context context, String orderNo, boolean isTaste) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("order_no", orderNo);
        intent.putExtra("isTaste", isTaste);
        return intent;
    }

    public static void setMode(int mode) {
        sMode = mode;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before `setContentView` so the inflated layout and the theme
        // attributes used later by `updateStatusButton` resolve against the taste theme.
        if (startIntent.getBooleanExtra("isTaste", false))
            setTheme(R.style.TastyTheme);

        setContentView(R.layout.activity_order_detail);
        // Views must be injected before `initListeners` and the coupon listener below, since both
        // dereference injected fields.
        ButterKnife.inject(this);
        showLoading("加载中");
        initListeners();
        orderNo = getIntent().getStringExtra("order_no");
        mode = getIntent().getIntExtra("mode", 0);
        orderFacade = ServiceFactory.create(OrderFacade.class);

        shareDialog = new ShareDialog(this, this);
        // Image loading starts here, once per activity, while order data is fetched separately on
        // each start. The two requests can finish in either order, and both `onBitmapLoaded` and
        // `updateStatusButton` recheck coupon visibility.
        loadShareImages();

        couponImage.setOnClickListener(this);
    }

    private void initListeners() {
        titleBar.setRightBtnOnclickListener(new TitleRightClickListener(this));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        headPic.setOnClickListener(this);
        merchantName.setOnClickListener(this);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloading on every start means returning from payment, cancel or comment screens shows
        // the order's current state.
        loadOrderDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the payment countdown so it does not keep ticking against a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
    private void loadOrderDetail() {
        // A pull-to-refresh already shows its own spinner, so the loading indicator is shown only
        // for non-refresh loads.
        if (!mSwipeRefreshLayout.isRefreshing())
            showLoading("");
        orderFacade.queryOrderDetail(orderNo, new OrderDetailCallback(this));
    }

    /**
     * Status 1 (waiting for payment) gets its own back handler and starts a pending payment task;
     * status 2 gets a different back handler. Any other status leaves the left title button as it
     * was.
     */
    final void setupTitleBarAction(int order_status) {
        switch (order_status) {
            case 1:
                titleBar.setLeftBtnOnclickListener(new PendingOrderBackListener(this));
                new PendingPaymentTask(this).execute();
                break;
            case 2:
                titleBar.setLeftBtnOnclickListener(new OrderBackListener(this));
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is intercepted. With mode 1 or 2 it returns to the home tab with
        // CLEAR_TOP, so activities above the home tab are cleared, and then finishes. Other modes
        // and other keys go to the default handling.
        boolean isHandled = true;

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (mode == 1 || mode == 2) {
                    Intent intent = new Intent(this, HomeTabActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);

                    finish();
                } else
                    isHandled = super.onKeyDown(keyCode, event);

                break;
            default:
                isHandled = super.onKeyDown(keyCode, event);
        }
        return isHandled;
    }

    /**
     * Needs `order` and `orderDetail` to be non-null. The countdown hint is hidden up front
     * because only status 1 shows it again inside `updateStatusButton`, so a status change on
     * refresh removes a stale countdown.
     */
    public void bindData() {
        //将其他的统一隐藏再说
        hint_count_down.setVisibility(View.GONE);

        ImageLoader.getInstance().displayImage(order.getMerchantHeadPic(), headPic, ImageOptions.getDefault(), 4);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        merchantName.setText(order.getMerchantName());

        // Deliver method 0 hides the merchant address line; any other value shows it.
        if (order.getDeliverMethod() == 0) {
            addressView.setVisibility(View.GONE);
        } else {
            addressView.setVisibility(View.VISIBLE);
            addressView.setRightContent(order.getMerchantAddress());
        }

        // Uses the fixed fallback number whenever the detail has no display phone, the same
        // fallback the call button uses.
        if (TextUtils.isEmpty(orderDetail.getShowPhone())) {
            merchantPhone.setText("4000000000");
        } else {
            merchantPhone.setText(orderDetail.getShowPhone());
        }

        updateStatusButton();

        again.setOnClickListener(this);
        call.setOnClickListener(this);

        address.setRightContent(order.getAddress());
        createDate.setText(DateFormatter.format(order.getCreateDate()));
        deliverDate.setText(DateFormatter.format(order.getExpectDate()));
        nameAndPhone.setRightContent(order.getNickName() + " " + order.getPhone());
        paymentMethod.setText(getPaymentMethodText(order.getPaymentMethod()));

        // A coupon note is shown only when a coupon id is present and non-zero; otherwise the text
        // is cleared so a refreshed order does not keep an old message.
        if (order.getCouponId() != null && order.getCouponId() != 0)
            couponMessage.setText("红包减" + PriceFormatter.format(order.getCouponAmount()) + "元");
        else
            couponMessage.setText("");

        remark.setRightContent(order.getRemark());

        mDeliverFee.setRightStr("￥" + PriceFormatter.format(orderDetail.getOrder().getDeliverPrice()));
        mTotalAmount.setText("总计 ￥" + PriceFormatter.format(orderDetail.getOrder().getOriginalTotalAmount()));
        mDiscountsCount.setText("优惠 ￥" + PriceFormatter.format(orderDetail.getOrder().getDiscountPrice()));
        // The 0.01 threshold hides discount text for zero or rounding-level amounts. INVISIBLE
        // keeps its space, so the surrounding layout does not shift.
        mDiscountsCount.setVisibility(orderDetail.getOrder().getDiscountPrice() > 0.01 ? View.VISIBLE : View.INVISIBLE);
        mPaymentAmount.setText("￥" + PriceFormatter.format(orderDetail.getOrder().getPaymentAmount()));
        //优惠信息列表
        updateDiscounts();
        addOrderItems(orderDetail.getItems());
    }

    /**
     * Codes 0 and 2 have online-payment labels and 1 a pay-on-delivery label; any other code gets
     * a fallback label. Codes 0 and 2 are also the pair `canShowCoupon` and the refund notice
     * check.
     */
    public static String getPaymentMethodText(int paymentMethod) {
        String methodText;
        switch (paymentMethod) {
            case 0:
                methodText = "支付宝支付";
                break;
            case 1:
                methodText = "货到付款";
                break;
            case 2:
                methodText = "微信支付";
                break;
            default:
                methodText = "未知方式";
                break;
        }
        return methodText;
    }

    private void addOrderItems(List<OrderItem> items) {
        // Rows are built only while the product container is empty, so a later refresh adds no
        // duplicate rows. It also leaves the first set of rows unchanged.
        if (mOrderItemProduct.getChildCount() == 0) {

            for (int i = 0; i < items.size(); i++) {
                OrderItem item = items.get(i);
                // Inflated with the container as parent but not attached, so the row gets the
                // container's layout params. It is added explicitly once filled.
                View itemView = getLayoutInflater().inflate(R.layout.view_order_detail_product, mOrderItemProduct, false);

                TextView name = ButterKnife.findById(itemView, R.id.product_name);
                TextView amount = ButterKnife.findById(itemView, R.id.product_amount);
                TextView priceAndQty = ButterKnife.findById(itemView, R.id.product_price);

                name.setText(item.getName());
                amount.setText("￥" + PriceFormatter.format(item.getAmount()));
                // Shows unit price and quantity, for example price 12.5 and quantity 2 give "￥" +
                // formatted 12.5 + " x2". The line total comes separately from the item's amount.
                priceAndQty.setText("￥" + PriceFormatter.format(item.getPrice()) + " x" + item.getQuantity());

                mOrderItemProduct.addView(itemView);
            }
        }

    }

    private void updateDiscounts() {
        // The container is cleared first because this runs on every bind. The coupon amount, when
        // above 0.001, is appended to the discount list (a new list is made if there is none) and
        // then rendered like the others.
        mOrderItemExtra.removeAllViews();
        if (orderDetail.getOrder().getCouponAmount() > 0.001) {
            if (orderDetail.getDiscounts() != null) {
                orderDetail.getDiscounts().add(createCouponDiscount());
            } else {
                List<Discount> list = new ArrayList<>();
                list.add(createCouponDiscount());
                orderDetail.setDiscounts(list);
            }
        }
        if (ListUtils.size(orderDetail.getDiscounts()) > 0) {
            for (Discount discount : orderDetail.getDiscounts()) {
                // Discounts whose price is within 0.001 of zero get no row. For example, a list of
                // 5.0, 0.0 and a coupon of 3.0 yields two rows, 5.0 and 3.0.
                if (Math.abs(discount.getPrice()) < 0.001) continue;
                DiscountView discountView = (DiscountView) LayoutInflater.from(this).inflate(R.layout.view_discount_item, mOrderItemExtra, false);
                discountView.setDiscount(discount);
                mOrderItemExtra.addView(discountView);
            }
        }
        // The section collapses entirely when no row survived the filter.
        mOrderItemExtra.setVisibility(mOrderItemExtra.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    private Discount createCouponDiscount() {
        Discount discount = new Discount();
        discount.setName("红包优惠");
        discount.setIcon("http://images.example/coupon-discount-icon");
        // The price comes from the `order` field, while the caller's check reads the amount
        // through `orderDetail.getOrder()`.
        discount.setPrice(order.getCouponAmount());
        return discount;
    }

    public void updateStatusButton() {
        // Clickable state and the cancel button are reset first because each status case below
        // only sets what it needs. A previous status's settings would otherwise linger after a
        // refresh.
        statusButton.setClickable(true);
        cancelOrder.setVisibility(View.GONE);
        // Delivery person info is shown when the deliver group is not 1 and a name is present;
        // otherwise that block is left as it is.
        if (order.getDeliverGroup() != 1
                && !TextUtils.isEmpty(order.getDeliveryManName())) {
            View view = findViewById(R.id.delivery_man_info);
            view.setVisibility(View.VISIBLE);
            delivermanName.setText(order.getDeliveryManName());//送货人名字
            delivermanMoblie.setText(order.getDeliveryManMobile());//送货人电话
            delivermanMoblie.setOnClickListener(new DeliveryManCallListener(this));
        }
        switch (order.getStatus()) {
            case 1:
                statusButton.setText("立即支付");
                status.setText(getStatusText(order.getStatus()));
                status.setTextColor(getResources().getColor(R.color.order_status_yellow));
                statusButton.setTextColor(getResources().getColor(R.color.order_status_yellow));
                statusButton.setBackgroundResource(R.drawable.btn_white);
                statusButton.setOnClickListener(new PayClickListener(this));
                //显示倒计时
                hint_count_down.setVisibility(View.VISIBLE);

                // The previous timer is cancelled so only one countdown runs after repeated binds.
                if (countDownTimer != null)
                    countDownTimer.cancel();
                // Remaining time is the limit in minutes converted to ms, minus the time elapsed
                // since creation. For example, a 15-minute limit on an order created 5 minutes ago
                // gives 900000 - 300000 = 600000 ms, ticking every 1000 ms.
                countDownTimer = new PaymentCountDownTimer(this, order.getPaymentTimeLimit() * 1000 * 60
                        - new Date().getTime() + order.getCreateDate().getTime(), 1000).start();
                //取消订单
                cancelOrder.setVisibility(View.VISIBLE);
                cancelOrder.setOnClickListener(new CancelUnpaidOrderListener(this));
                break;
            case 2:
                status.setText(getStatusText(order.getStatus()));

                // A non-cancelable waiting order gets a disabled button. It still gets a listener,
                // and that listener stays in force if the button is later made clickable.
                if (!order.isCancelable()) {
                    statusButton.setText("无法取消");
                    statusButton.setClickable(false);
                    statusButton.setOnClickListener(new NotCancelableClickListener(this));
                } else {
                    statusButton.setText("取消订单");
                    statusButton.setTextColor(getResources().getColor(R.color.order_status_yellow));
                    status.setTextColor(getResources().getColor(R.color.order_status_yellow));
                    statusButton.setBackgroundResource(R.drawable.btn_white);
                    statusButton.setOnClickListener(new CancelOrderListener(this));
                }

                break;
            case 3:
                statusButton.setText("联系客服");
                status.setText(getStatusText(order.getStatus()));
                status.setTextColor(ThemeUtils.getColor(getContext().getTheme(), R.attr.TEXT_COLOR_NORMAL));
                statusButton.setTextColor(ThemeUtils.getColor(getContext().getTheme(), R.attr.TEXT_COLOR_NORMAL));
                statusButton.setBackgroundResource(ThemeUtils.getResourceId(getTheme(), R.attr.BTN_BG_LIGHT));

                statusButton.setOnClickListener(new ContactServiceListener(this));

                break;
            case 4:
                statusButton.setText("确认送达");
                status.setText(getStatusText(order.getStatus()));
                status.setTextColor(ThemeUtils.getColor(getContext().getTheme(), R.attr.TEXT_COLOR_NORMAL));
                statusButton.setTextColor(getResources().getColor(R.color.order_status_black));
                statusButton.setBackgroundResource(ThemeUtils.getResourceId(getContext().getTheme(), R.attr.BTN_BG_HIGHLIGHT));
                statusButton.setOnClickListener(new ConfirmDeliveredListener(this));
                break;
            case 5:
                status.setTextColor(ThemeUtils.getColor(getContext().getTheme(), R.attr.TEXT_COLOR_NORMAL));
                status.setText(getStatusText(order.getStatus()));
                statusButton.setTextColor(ThemeUtils.getColor(getContext().getTheme(), R.attr.TEXT_COLOR_NORMAL));
                statusButton.setBackgroundResource(ThemeUtils.getResourceId(getTheme(), R.attr.BTN_BG_LIGHT));
                // A finished order offers commenting if allowed; otherwise the button is hidden
                // and disabled.
                if (order.isCommentable()) {
                    statusButton.setText("去评价");
                    statusButton.setOnClickListener(new CommentClickListener(this));
                } else {
                    statusButton.setText("已完成");
                    statusButton.setClickable(false);
                    statusButton.setVisibility(View.INVISIBLE);
                    statusButton.setOnClickListener(new FinishedClickListener(this));
                }
                break;
            case 6:
                status.setText(getStatusText(order.getStatus()));
                status.setTextColor(ThemeUtils.getColor(getContext().getTheme(), R.attr.TEXT_COLOR_NORMAL));
                statusButton.setTextColor(getResources().getColor(R.color.order_status_black));
                statusButton.setBackgroundResource(ThemeUtils.getResourceId(getContext().getTheme(), R.attr.BTN_BG_HIGHLIGHT));
                statusButton.setText("确认收货");
                statusButton.setOnClickListener(new ConfirmReceiptListener(this));
                break;
            case 7:
                statusButton.setText("已取消");
                status.setText(getStatusText(order.getStatus()));
                statusButton.setTextColor(getResources().getColor(R.color.order_status_yellow));
                statusButton.setBackgroundResource(R.drawable.btn_white);
                statusButton.setOnClickListener(new CancelledClickListener(this));
                statusButton.setVisibility(View.INVISIBLE);
                statusButton.setClickable(false);
                TextView tvReceipt = (TextView) findViewById(R.id.receipt);
                // The refund notice appears only for cancelled orders paid by method 0 or 2 that
                // were actually paid; otherwise it is hidden.
                if ((order.getPaymentMethod() == 0 || order.getPaymentMethod() == 2) && order.isHasPaid()) {
                    tvReceipt = (TextView) findViewById(R.id.receipt);
                    tvReceipt.setVisibility(View.VISIBLE);
                    tvReceipt.setText("支付货款将会在3-5个工作日内退回支付的账户");
                } else
                    tvReceipt.setVisibility(View.GONE);
                break;
            // Unknown status codes get a disabled button with an invalid-status label, and the
            // status text is left untouched.
            default:
                statusButton.setText("无效状态");
                statusButton.setClickable(false);
                break;
        }

        // Checked again after every bind because order data and share images arrive independently;
        // `onBitmapLoaded` makes the same check from the other side.
        if (canShowCoupon())
            couponImage.setVisibility(View.VISIBLE);
        else
            couponImage.setVisibility(View.INVISIBLE);

    }

    private boolean canShowCoupon() {
        // True only for payment method 0 or 2, status 2 to 6 inclusive, a share message present,
        // at least one coupon, and all three image loads counted.
        return order != null
                && (order.getPaymentMethod() == 0 || order.getPaymentMethod() == 2)
                && 7 > order.getStatus()
                && 1 < order.getStatus()
                && orderDetail.getShareMsg() != null
                && orderDetail.getCouponCount() > 0
                && bitmapLoadCount == 3;
    }

    private void loadShareImages() {
        // Slot 0 holds the coupon button icon; slots 1 and 2 are given to the share dialog. The
        // array is handed to each load listener together with its index.
        final Bitmap[] bitmaps = new Bitmap[3];
        bitmapLoadCount = 0;

        String shareOrderConfig = MobclickAgent.getConfigParams(this, "shareOrder");
        try {
            // A missing or malformed config leaves `couponResponse` null instead of failing
            // creation; the check below handles that.
            couponResponse = JSON.parseObject(shareOrderConfig, CouponResponse.class);
        } catch (Exception e) {
        }

        if (couponResponse == null || couponResponse.getUi() == null) {
            // With nothing to load, the count is set straight to 3 so the image condition in
            // `canShowCoupon` does not block the coupon button.
            bitmapLoadCount = 3;
            return;
        }

        CouponResponse.UiEntity ui = couponResponse.getUi();
        for (int i = 0; i < 3; i++) {
            String url;
            switch (i) {
                case 0:
                    url = ui.getIcon();
                    break;
                case 1:
                    url = ui.getBg();
                    break;
                case 2:
                    url = ui.getOk();
                    break;
                default:
                    // Unreachable for i in 0..2; it only completes the switch so `url` is always
                    // assigned.
                    return;
            }
            final int index = i;
            ImageLoader.getInstance().loadImage(url, new ShareImageLoadListener(this, bitmaps, index));
        }

    }

    private void onBitmapLoaded(Bitmap[] bitmaps) {
        // Each finished load, including failed ones that leave a null slot, must reach this count,
        // or the button and dialog images are never set.
        bitmapLoadCount++;
        // all three share images have finished loading
        if (bitmapLoadCount == 3) {
            if (bitmaps[0] != null)
                couponImage.setImageBitmap(bitmaps[0]);
            if (canShowCoupon())
                couponImage.setVisibility(View.VISIBLE);
            // Passed even when null, so the dialog receives whatever loaded.
            shareDialog.setImages(bitmaps[1], bitmaps[2]);

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.head_pic:
            case R.id.merchant_name:
            case R.id.again:
                // The avatar, merchant name and "again" button all open the merchant. Nothing
                // happens before the order loads or when the merchant type is neither 0 nor 1.
                if (order == null) break;
                if (order.getMerchantType() == 0) {
                    startActivity(MerchantHeadActivity.createIntent(v.getContext(), order.getMerchantId()));
                } else if (order.getMerchantType() == 1) {
                    startActivity(TasteActivity.getStartIntent(this));
                }

                break;
            case R.id.call:
                // Dials the detail's display phone, or the same fallback number `bindData` shows
                // when that phone is empty.
                if (orderDetail != null)
                    PhoneDialer.showCallDialog(this, "联系电话", TextUtils.isEmpty(orderDetail.getShowPhone()) ? "4000000000" : orderDetail.getShowPhone());
                break;
            case R.id.img_coupon:
                shareDialog.show();
                break;
        }
    }

    /**
     * Codes 1 to 7 match the cases in `updateStatusButton`; 0 and any other code get fallback
     * labels.
     */
    public static String getStatusText(int status) {
        String statusText;
        switch (status) {
            case 0:
                statusText = "非法状态";
                break;
            case 1:
                statusText = "等待支付";
                break;
            case 2:
                statusText = "等待接单";
                break;
            case 3:
                statusText = "已接单";
                break;
            case 4:
                statusText = "订单配送中";
                break;
            case 5:
                statusText = "已完成";
                break;
            case 6:
                statusText = "等待自提";
                break;
            case 7:
                statusText = "已取消";
                break;
            default:
                statusText = "未知状态";
        }
        return statusText;
    }

    @Override
    public void onRefresh() {
        // The refresh spinner is already running here, so `loadOrderDetail` skips its own loading
        // indicator.
        loadOrderDetail();
    }

    @Override
    public void share() {

        // Called back through the share dialog, which is reached from the coupon button. That
        // button is shown only when `canShowCoupon` found a non-null share message.
        ShareHelper.share(this, orderDetail.getShareMsg());

    }
}
