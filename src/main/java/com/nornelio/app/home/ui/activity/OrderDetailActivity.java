/*
 * Shows one order fetched by its order number and renders its merchant, items, amounts and status.
 * It offers whatever action the status allows: pay, cancel, confirm delivery or pickup, comment,
 * or call support. onStart and pull-to-refresh call getOrder, whose callback fills order,
 * orderDetail and orderItems and runs initView; initView then runs setStatus to pick the button,
 * countdown and coupon entry. AlipayTask either hands the server's order string to the Alipay SDK
 * on a worker thread and reports back through mHandler, or, for WeChat orders, requests prepay
 * data and sends a WeChat pay request. The static weChatPayResult lets a WeChat outcome reach the
 * next getOrder.
 */
package com.nornelio.app.home.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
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
import android.widget.Toast;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import retrofit.client.Response;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.nornelio.api.facade.OrderFacade;
import com.nornelio.api.facade.PayFacade;
import com.nornelio.api.response.AlipayResult;
import com.nornelio.api.vo.Order;
import com.nornelio.api.vo.OrderDetail;
import com.nornelio.api.vo.OrderItem;
import com.nornelio.api.vo.Result;
import com.nornelio.api.vo.WeChatPay;
import com.nornelio.app.R;
import com.nornelio.app.RefCallback;
import com.nornelio.app.home.alipay.PayResult;
import com.nornelio.app.home.ui.CmAsyncTask;
import com.nornelio.app.home.ui.HomeTabActivity;
import com.nornelio.app.home.ui.adapter.OrderItemAdapter;
import com.nornelio.app.home.ui.view.CmLineForLongText;
import com.nornelio.app.home.ui.view.CouponDialog;
import com.nornelio.app.home.util.DialogUtils;
import com.nornelio.app.home.util.ImageLoader;
import com.nornelio.app.home.util.ImageOptions;
import com.nornelio.app.home.util.LogUtil;
import com.nornelio.app.home.util.RetrofitUtil;
import com.nornelio.app.home.util.ShareUtils;
import com.nornelio.app.home.util.ToastUtil;
import com.nornelio.common.basic.BaseActivity;
import com.nornelio.common.util.DateUtil;

import java.util.Date;
import java.util.List;

public class OrderDetailActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, CouponDialog.CouponDialogCallback {
    /**
     * Intent extra key for the order number; getIntent writes it and onCreate reads it back.
     */
    public final static String ORDER_NO = "order_no";

    /**
     * Intent extra key for the entry mode. MODE_ALIPAY starts payment on the first successful
     * load, and both MODE_ALIPAY and MODE_CASH make back navigation go to HomeTabActivity.
     */
    public final static String MODE = "mode";
    public final static int MODE_DEFAULT = 0;
    public final static int MODE_ALIPAY = 1;
    public final static int MODE_CASH = 2;

    /**
     * Values for weChatPayResult. Only weChatPaySuccess is compared, in getOrder, which resets the
     * field to weChatPayDefault after acting on it.
     */
    public static final int weChatPaySuccess = 0;
    public static final int weChatPayFail = -2;
    public static final int weChatPayDefault = 1;
    /**
     * Static, so the value is shared by every instance of this activity for as long as the process
     * lives.
     */
    public static int weChatPayResult = weChatPayDefault;

    @InjectView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    @InjectView(R.id.delivermanName)
    public TextView delivermanName;
    @InjectView(R.id.delivermanMoblie)
    public TextView delivermanMoblie;
    @InjectView(R.id.hint_count_down)
    public View hint_count_down;
    @InjectView(R.id.countDownClock)
    public TextView countDownClock;
    @InjectView(R.id.status)
    public TextView status;
    @InjectView(R.id.headPic)
    public ImageView headPic;
    /**
     * CmLineForLongText fields are filled with setRightContent rather than setText.
     */
    @InjectView(R.id.addressView)
    public CmLineForLongText addressView;
    @InjectView(R.id.merchantName)
    public TextView merchantName;
    @InjectView(R.id.merchantPhone)
    public TextView merchantPhone;
    @InjectView(R.id.statusButton)
    public Button statusButton;
    @InjectView(R.id.cancel_order)
    public Button cancelOrder;
    @InjectView(R.id.order_item)
    public LinearLayout orderItemLinearLayout;
    @InjectView(R.id.deliverPrice)
    public TextView deliverPrice;
    @InjectView(R.id.couponAmount)
    public TextView couponAmount;
    @InjectView(R.id.paymentAmount)
    public TextView paymentAmount;
    @InjectView(R.id.again)
    public Button again;
    @InjectView(R.id.address)
    public CmLineForLongText address;
    @InjectView(R.id.createDate)
    public TextView createDate;
    @InjectView(R.id.deliverDate)
    public TextView deliverDate;
    @InjectView(R.id.nameAndPhone)
    public CmLineForLongText nameAndPhone;
    @InjectView(R.id.paymentMethod)
    public TextView paymentMethod;
    @InjectView(R.id.couponMessage)
    public TextView couponMessage;
    @InjectView(R.id.remark)
    public CmLineForLongText remark;
    /**
     * call has no access modifier and is a plain View; the injector in the same package can still
     * assign it.
     */
    @InjectView(R.id.call)
    View call;
    @InjectView(R.id.couponImage)
    public ImageButton couponImage;
    /**
     * Filled by each successful load: order is the header of orderDetail, and orderItems is its
     * item list. CancelOrderTask and FinishOrderTask replace order, and the Alipay result handler
     * replaces all three, before each calls initView again.
     */
    private String orderNo;
    private Order order;
    private OrderDetail orderDetail;
    private List<OrderItem> orderItems;
    private OrderItemAdapter orderItemAdapter;
    private OrderFacade orderFacade;
    /**
     * Read from the intent in onCreate and never changed afterwards. It decides both the
     * first-load action and where back navigation goes.
     */
    private int currentMode = MODE_DEFAULT;
    /**
     * Stays true until the first load that reaches initView. executeMode therefore runs once, even
     * though onStart and every refresh call getOrder.
     */
    private boolean isFirst = true;
    /**
     * Payment countdown shown while the status is 1. setStatus cancels and replaces it on every
     * redraw, and onDestroy cancels it, so at most one timer ticks at a time.
     */
    private CountDownTimer countDownTimer;

    /**
     * Builds the intent for opening this screen. No MODE extra is set, so onCreate falls back to
     * MODE_DEFAULT.
     */
    public static Intent getIntent(Context context, String orderNo) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra(ORDER_NO, orderNo);
        return intent;
    }

    /**
     * Setter for the shared weChatPayResult; getOrder reads the value on its next success.
     */
    public static void setWeChatPayResult(int code) {
        weChatPayResult = code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // The first progress dialog appears before any data exists; getOrder's always callback
        // dismisses it.
        showProgressDialog("加载中");
        initEvent();
        // onCreate only reads the extras and builds the facade. The first request is made in
        // onStart, which runs after onCreate returns, so orderNo and orderFacade are set by then.
        orderNo = getIntent().getStringExtra(ORDER_NO);
        currentMode = getIntent().getIntExtra(MODE, MODE_DEFAULT);
        orderFacade = RetrofitUtil.getProxy(OrderFacade.class);
    }

    private void initEvent() {
        titleBar.setRightBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title bar's right button opens a call dialog with the support number.
                DialogUtils.showCallDialog(OrderDetailActivity.this, "联系我们", "4000000000");
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Loads the order detail asynchronously. The progress dialog is skipped during a swipe refresh
     * because the refresh spinner is already showing, and always() clears both indicators. Thanks
     * to the nested null checks, a response without data, order or item list leaves the screen
     * unchanged.
     */
    private void getOrder() {
        if (!mSwipeRefreshLayout.isRefreshing()) {
            showProgressDialog("");
        }

        orderFacade.queryOrderDetail(orderNo, new RefCallback<Result<OrderDetail>>() {
            @Override
            public void onSuccess(Result<OrderDetail> order, Response response) {
                orderDetail = order.getData();
                if (orderDetail != null) {
                    OrderDetailActivity.this.order = orderDetail.getOrder();
                    if (OrderDetailActivity.this.order != null) {
                        orderItems = orderDetail.getItems();
                        if (orderItems != null) {
                            initView();
                            // executeMode runs only on the first full load, so a later refresh
                            // never starts payment again.
                            if (isFirst) {
                                executeMode(currentMode);
                                isFirst = false;
                            }
                            // A recorded WeChat success is used once. The popup needs payment
                            // method 2, a status from 2 to 6, a share URL and at least one coupon,
                            // and the flag is reset whether or not the popup appears.
                            if (weChatPayResult == weChatPaySuccess) {
                                //微信支付且订单处于待接单与已取消之间时才弹出优惠券
                                if ((OrderDetailActivity.this.order.getPaymentMethod() == 2) && (7 > OrderDetailActivity.this.order.getStatus()) && (1 < OrderDetailActivity.this.order.getStatus()) && (OrderDetailActivity.this.orderDetail.getShareUrl() != null) && (OrderDetailActivity.this.orderDetail.getCouponCount() > 0)) {
                                    CouponDialog coupon = new CouponDialog(OrderDetailActivity.this, OrderDetailActivity.this);
                                    coupon.show();
                                }
                                weChatPayResult = weChatPayDefault;
                            }
                        }
                    }
                }
            }

            @Override
            public void always() {
                // Runs on success and failure alike, so neither loading indicator stays on screen.
                dismissProgressDialog();
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });

    }

    /**
     * Acts on the entry mode. Alipay and cash modes make the title bar's back button open
     * HomeTabActivity with FLAG_ACTIVITY_CLEAR_TOP and close this screen. Alipay mode also starts
     * payment at once, which needs order and orderDetail to be loaded already; that is why this is
     * called from getOrder's success path.
     */
    private void executeMode(int mode) {
        switch (mode) {
            case MODE_DEFAULT:
                break;
            case MODE_ALIPAY:
                titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent toMainActivity = new Intent(OrderDetailActivity.this, HomeTabActivity.class);
                        toMainActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(toMainActivity);
                        finish();
                    }
                });
                AlipayTask alipayTask = new AlipayTask();
                alipayTask.execute();
                break;
            case MODE_CASH:
                titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent toMainActivity = new Intent(OrderDetailActivity.this, HomeTabActivity.class);
                        toMainActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(toMainActivity);
                        finish();
                    }
                });
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back behaves like the title-bar back button: in Alipay or cash mode it returns
        // to HomeTabActivity and reports the key as handled (b stays true). Every other key or
        // mode uses the default handling.
        boolean b = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (currentMode == MODE_ALIPAY || currentMode == MODE_CASH) {
                    Intent toMainActivity = new Intent(this, HomeTabActivity.class);
                    toMainActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(toMainActivity);
                    finish();
                } else {
                    b = super.onKeyDown(keyCode, event);
                }
                break;
            default:
                b = super.onKeyDown(keyCode, event);
        }
        return b;
    }

    @Override
    protected void onStart() {
        // Reloads the order each time the screen becomes visible, including after returning from
        // another screen, so the status shown follows the server.
        super.onStart();
        getOrder();
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown so its ticks stop updating views once the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Redraws the whole screen from order, orderDetail and orderItems. Because it runs after every
     * load or order change, each step sets a value rather than adding to one. The countdown hint
     * is hidden first; setStatus shows it again only for status 1.
     */
    public void initView() {
        hint_count_down.setVisibility(View.GONE);
        ImageLoader.getInstance().displayImage(order.getMerchantHeadPic(), headPic, ImageOptions.getHeadImageOptions(), 1);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        merchantName.setText(order.getMerchantName());
        // Deliver method 0 hides the merchant address row, and any other value shows it.
        if (order.getDeliverMethod() == 0) {
            addressView.setVisibility(View.GONE);
        } else {
            addressView.setVisibility(View.VISIBLE);
            addressView.setRightContent(order.getMerchantAddress());
        }
        merchantPhone.setText("4000000000");
        setStatus();
        orderItemAdapter = new OrderItemAdapter(this, orderDetail.getItems());
        // Amounts are the raw values from Order, prefixed with the yuan sign and not otherwise
        // formatted.
        deliverPrice.setText("￥" + order.getDeliverPrice());
        couponAmount.setText("￥" + order.getCouponAmount());
        paymentAmount.setText("￥" + order.getPaymentAmount());
        again.setOnClickListener(this);
        call.setOnClickListener(this);
        address.setRightContent(order.getAddress());
        createDate.setText(DateUtil.dttmFormat(order.getCreateDate()));
        deliverDate.setText(DateUtil.dttmFormat(order.getExpectDate()));
        nameAndPhone.setRightContent(order.getNickName() + " " + order.getPhone());
        paymentMethod.setText(getPaymentMethon(order.getPaymentMethod()));
        // A null or zero coupon id means no coupon, so the message is left empty; otherwise the
        // message shows a red-packet reduction of couponAmount.
        if (order.getCouponId() == null || order.getCouponId().intValue() == 0) {
            couponMessage.setText("");
        } else {
            couponMessage.setText("红包减" + order.getCouponAmount() + "元");
        }
        remark.setRightContent(order.getRemark());
        // Removing the old rows first stops repeated initView calls from stacking duplicate item
        // rows.
        orderItemLinearLayout.removeAllViews();
        for (OrderItem orderItem : orderItems) {
            // Each row reuses the item_order layout. Its add and subtract buttons are hidden with
            // INVISIBLE rather than GONE, so they keep their space.
            View view = LayoutInflater.from(this).inflate(R.layout.item_order, null);
            ((TextView) view.findViewById(R.id.name)).setText(orderItem.getName());
            ((TextView) view.findViewById(R.id.hasUsed)).setText("x" + orderItem.getQuantity());
            ((TextView) view.findViewById(R.id.product_price)).setText("￥" + orderItem.getAmount());
            ((Button) view.findViewById(R.id.subtract)).setVisibility(View.INVISIBLE);
            ((Button) view.findViewById(R.id.add)).setVisibility(View.INVISIBLE);
            orderItemLinearLayout.addView(view);
        }
    }

    /**
     * Sets the status label, the action button and the coupon entry from order.getStatus(). It
     * first makes the button clickable, hides cancelOrder and stops any countdown, because each
     * case sets only what it needs. Cases 1 to 7 match the labels from getStatus; for any other
     * value the button shows an invalid-status text and cannot be clicked.
     */
    public void setStatus() {
        statusButton.setClickable(true);
        cancelOrder.setVisibility(View.GONE);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        switch (order.getStatus()) {
            // Status 1, awaiting payment: the button runs AlipayTask, whose onPreExecute chooses
            // Alipay or WeChat from the payment method. A countdown and a cancel button also
            // appear.
            case 1:
                statusButton.setText("立即支付");
                status.setText(getStatus(order.getStatus()));
                status.setTextColor(getResources().getColor(R.color.red));
                statusButton.setTextColor(getResources().getColor(R.color.red));
                statusButton.setBackgroundResource(R.drawable.button_shape_no_solid_red);
                statusButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AlipayTask alipayTask = new AlipayTask();
                        alipayTask.execute();
                    }
                });
                hint_count_down.setVisibility(View.VISIBLE);
                //剩余支付时间 = 支付时限 - 下单后已过去的时间
                countDownTimer = new CountDownTimer(order.getPaymentTimeLimit() * 1000 * 60 - new Date().getTime() + order.getCreateDate().getTime(), 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Example: 125000 ms left gives 125000 / 1000 / 60 = 2 minutes and 125 %
                        // 60 = 5 seconds, shown as 2分5秒.
                        long min = millisUntilFinished / 1000L / 60L;
                        long seconds = millisUntilFinished / 1000L % 60L;
                        countDownClock.setText(min + "分" + seconds + "秒");
                    }

                    @Override
                    public void onFinish() {

                    }
                }.start();
                // Cancelling asks for confirmation first; only the positive button runs
                // CancelOrderTask.
                cancelOrder.setVisibility(View.VISIBLE);
                cancelOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AlertDialog alertDialog = new AlertDialog.Builder(OrderDetailActivity.this)
                                .setTitle("确认取消订单")
                                .setMessage("真的要取消")
                                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        CancelOrderTask cancelOrderTask = new CancelOrderTask();
                                        cancelOrderTask.execute();
                                    }
                                })
                                .setNegativeButton("取消", null)
                                .create();
                        alertDialog.show();
                    }
                });
                break;
            // Status 2, awaiting acceptance: when the server marks the order cancelable, the main
            // button itself becomes the confirmed cancel action. Otherwise the button says the
            // order cannot be cancelled, and its listener does nothing.
            case 2:
                status.setText(getStatus(order.getStatus()));
                if (!order.isCancelable()) {
                    statusButton.setText("无法取消");
                    statusButton.setClickable(false);
                    statusButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
                } else {
                    statusButton.setText("取消订单");
                    statusButton.setTextColor(getResources().getColor(R.color.red));
                    status.setTextColor(getResources().getColor(R.color.red));
                    statusButton.setBackgroundResource(R.drawable.button_shape_no_solid_red);
                    statusButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AlertDialog alertDialog = new AlertDialog.Builder(OrderDetailActivity.this)
                                    .setTitle("确认取消订单")
                                    .setMessage("真的要取消")
                                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            CancelOrderTask cancelOrderTask = new CancelOrderTask();
                                            cancelOrderTask.execute();
                                        }
                                    })
                                    .setNegativeButton("取消", null)
                                    .create();
                            alertDialog.show();
                        }
                    });
                }
                break;
            // Status 3, accepted: the button opens a call dialog for customer service.
            case 3:
                statusButton.setText("联系客服");
                status.setText(getStatus(order.getStatus()));
                status.setTextColor(getResources().getColor(R.color.green));
                statusButton.setTextColor(getResources().getColor(R.color.green));
                statusButton.setBackgroundResource(R.drawable.button_shape_no_solid_green);
                statusButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtils.showCallDialog(OrderDetailActivity.this, "联系客服", "4000000000");
                    }
                });
                break;
            // Status 4, delivering: the courier rows view1 and view2 appear only when a courier
            // name is present, and tapping the courier's mobile opens a call dialog. The button
            // runs FinishOrderTask with no confirmation dialog.
            case 4:
                statusButton.setText("确认送达");
                status.setText(getStatus(order.getStatus()));
                status.setTextColor(getResources().getColor(R.color.green));
                statusButton.setTextColor(getResources().getColor(R.color.pure_white));
                statusButton.setBackgroundResource(R.drawable.select_button_shape_green);
                if (order.getDeliveryManName() != null) {
                    findViewById(R.id.view1).setVisibility(View.VISIBLE);
                    findViewById(R.id.view2).setVisibility(View.VISIBLE);
                    delivermanName.setText(order.getDeliveryManName());
                    delivermanMoblie.setText(order.getDeliveryManMobile());
                    delivermanMoblie.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            DialogUtils.showCallDialog(OrderDetailActivity.this, "联系配送员", order.getDeliveryManMobile());
                        }
                    });
                }
                statusButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        FinishOrderTask finishOrderTask = new FinishOrderTask();
                        finishOrderTask.execute();
                    }
                });
                break;
            // Status 5, completed: the button opens SendCommentActivity while the order can still
            // be commented on; otherwise the button is hidden and does nothing.
            case 5:
                status.setTextColor(getResources().getColor(R.color.green));
                status.setText(getStatus(order.getStatus()));
                statusButton.setTextColor(getResources().getColor(R.color.green));
                statusButton.setBackgroundResource(R.drawable.button_shape_no_solid_green);
                if (order.isCommentable()) {
                    statusButton.setText("去评价");
                    statusButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SendCommentActivity.startActivity(OrderDetailActivity.this, orderDetail);
                        }
                    });
                } else {
                    statusButton.setText("已完成");
                    statusButton.setClickable(false);
                    statusButton.setVisibility(View.INVISIBLE);
                    statusButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
                }
                break;
            // Status 6, awaiting pickup: confirming receipt goes through a dialog warning that it
            // cannot be undone, and only then runs FinishOrderTask.
            case 6:
                status.setText(getStatus(order.getStatus()));
                status.setTextColor(getResources().getColor(R.color.green));
                statusButton.setTextColor(getResources().getColor(R.color.pure_white));
                statusButton.setBackgroundResource(R.drawable.select_button_shape_green);
                statusButton.setText("确认收货");
                statusButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alert("确认收货", "是否确认收货，确认收货后不可取消", "确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                FinishOrderTask finishOrderTask = new FinishOrderTask();
                                finishOrderTask.execute();
                            }
                        }, "取消", null);
                    }
                });
                break;
            // Status 7, cancelled: the button is hidden. A refund notice appears only for Alipay
            // (0) or WeChat (2) orders that were already paid.
            case 7:
                statusButton.setText("已取消");
                status.setText(getStatus(order.getStatus()));
                statusButton.setTextColor(getResources().getColor(R.color.red));
                statusButton.setBackgroundResource(R.drawable.button_shape_no_solid_red);
                statusButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                statusButton.setVisibility(View.INVISIBLE);
                statusButton.setClickable(false);

                //定义注脚文字
                TextView hintCancelPay = (TextView) this.findViewById(R.id.hint_cancel_pay);
                //支付宝或微信支付且已付款时显示退款提示
                if ((order.getPaymentMethod() == 0 || order.getPaymentMethod() == 2) && order.isHasPaid()){
                    hintCancelPay= (TextView) this.findViewById(R.id.hint_cancel_pay);
                    hintCancelPay.setVisibility(View.VISIBLE);
                    hintCancelPay.setText("支付货款将会在3-5个工作日内退回支付的账户");
                }else{
                    //没有退款则不显示任何提示
                    hintCancelPay.setVisibility(View.GONE);
                }
                break;
            // Unknown status: only the button text and clickability are set here.
            default:
                statusButton.setText("无效状态");
                statusButton.setClickable(false);
        }

        //支付宝或微信支付且订单处于待接单与已取消之间时显示优惠券入口
        if ((0 == order.getPaymentMethod() || 2 == order.getPaymentMethod()) && (7 > order.getStatus()) && (1 < order.getStatus()) && (orderDetail.getShareUrl() != null) && (orderDetail.getCouponCount() > 0)) {
            // The coupon entry is offered for methods 0 and 2 while the status is 2 to 6 and the
            // server gave a share URL and at least one coupon. The automatic popup in getOrder
            // checks method 2 only, and the one in mHandler checks method 0 only.
            couponImage.setVisibility(View.VISIBLE);
            couponImage.setOnClickListener(this);
        } else {
            couponImage.setVisibility(View.INVISIBLE);
            couponImage.setOnClickListener(null);
        }
    }

    /**
     * Maps a status code to its display label. Codes 1 to 7 are the ones setStatus handles, 0 gets
     * the illegal-status label, and any other value gets the unknown label.
     */
    public static String getStatus(int status) {
        String result;
        switch (status) {
            case 0:
                result = "非法状态";
                break;
            case 1:
                result = "等待支付";
                break;
            case 2:
                result = "等待接单";
                break;
            case 3:
                result = "已接单";
                break;
            case 4:
                result = "订单配送中";
                break;
            case 5:
                result = "已完成";
                break;
            case 6:
                result = "等待自提";
                break;
            case 7:
                result = "已取消";
                break;
            default:
                result = "未知状态";
        }
        return result;
    }

    /**
     * Maps the payment method codes used throughout this class: 0 is Alipay, 1 is cash on
     * delivery, 2 is WeChat Pay, and any other value reads as unknown.
     */
    public static String getPaymentMethon(int paymentMethod) {
        String result;
        switch (paymentMethod) {
            case 0:
                result = "支付宝支付";
                break;
            case 1:
                result = "货到付款";
                break;
            case 2:
                result = "微信支付";
                break;
            default:
                result = "未知方式";
        }
        return result;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.call:
                DialogUtils.showCallDialog(this, "联系客服", "4000000000");
                break;
            case R.id.again:
                startActivity(MerchantHeadActivity.getIntent(view.getContext(),order.getMerchantId()));
                break;
            case R.id.couponImage:
                CouponDialog coupon = new CouponDialog(this, this);
                coupon.show();
                break;
        }
    }

    @Override
    public void onRefresh() {
        getOrder();
    }

    @Override
    public void shareCoupon() {
        ShareUtils.ShareCoupon(this, orderDetail.getShareUrl());
    }

    /**
     * Cancels the order on the server in the background, then redraws from the order the server
     * returns, so the new status shows without a full reload.
     */
    private class CancelOrderTask extends CmAsyncTask<Void, Void, Result<Order>> {
        Result<Order> result;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialog("");
        }

        @Override
        protected Result<Order> doInBackground(Void... voids) {
            // Runs off the main thread, so it uses the synchronous cancelOrder call that returns
            // the result directly.
            result = RetrofitUtil.getProxy(OrderFacade.class).cancelOrder(order.getId());
            return result;
        }

        @Override
        protected void postAlways(Result<Order> orderResult) {
            dismissProgressDialog();
        }

        @Override
        protected void postSuccess(Result<Order> orderResult) {
            order = orderResult.getData();
            initView();
        }
    }

    /**
     * Finishes the order on the server, then opens SendCommentActivity with the current
     * orderDetail and redraws from the returned order.
     */
    private class FinishOrderTask extends CmAsyncTask<Void, Void, Result<Order>> {
        Result<Order> result;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Like getOrder, it skips the progress dialog while a swipe refresh is running.
            if (!mSwipeRefreshLayout.isRefreshing())
                showProgressDialog("");
        }

        @Override
        protected Result<Order> doInBackground(Void... voids) {
            result = RetrofitUtil.getProxy(OrderFacade.class).finishOrder(order.getId());
            return result;
        }

        @Override
        protected void postAlways(Result<Order> orderResult) {
            dismissProgressDialog();
        }

        @Override
        protected void postSuccess(Result<Order> orderResult) {
            SendCommentActivity.startActivity(OrderDetailActivity.this, orderDetail);
            order = orderResult.getData();
            initView();
        }
    }

    /**
     * Message codes for mHandler: SDK_PAY_FLAG carries the Alipay result string, and
     * SDK_CHECK_FLAG carries a check result that is only shown as a toast.
     */
    private static final int SDK_PAY_FLAG = 1;

    private static final int SDK_CHECK_FLAG = 2;

    /**
     * Created on the activity's thread, so results posted from the Alipay worker thread are
     * handled where views may be touched. For a payment result, it shows a toast with the outcome,
     * then reloads the order detail in a background task and redraws.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);

                    // 同步返回需要验证的信息
                    payResult.getResult();

                    // Any status other than the two compared below is shown as a failure. The
                    // order is reloaded in every case, so the screen shows the server's view of
                    // the payment.
                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                    if (TextUtils.equals(resultStatus, "9000")) {
                        toast("支付成功", Toast.LENGTH_SHORT);
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        toast("支付结果确认中", Toast.LENGTH_SHORT);
                    } else {
                        toast("支付失败", Toast.LENGTH_SHORT);
                    }
                    new CmAsyncTask<Void, Void, Result<OrderDetail>>() {
                        @Override
                        protected Result<OrderDetail> doInBackground(Void... parms) {
                            return RetrofitUtil.getProxy(OrderFacade.class).queryOrderDetail(orderNo);
                        }

                        @Override
                        protected void postSuccess(Result<OrderDetail> result) {
                            orderDetail = result.getData();
                            order = orderDetail.getOrder();
                            orderItems = orderDetail.getItems();

                            //支付宝支付且订单处于待接单与已取消之间时才弹出优惠券
                            if ((order.getPaymentMethod() == 0) && (7 > order.getStatus()) && (1 < order.getStatus()) && (orderDetail.getShareUrl() != null) && (orderDetail.getCouponCount() > 0)) {
                                // isFinishing guards the popup because the reload can complete
                                // after the user has left the screen.
                                if (!isFinishing()) {
                                    CouponDialog coupon = new CouponDialog(OrderDetailActivity.this, OrderDetailActivity.this);
                                    coupon.show();
                                }
                            }

                            initView();

                        }
                    }.execute();
                    break;
                }
                case SDK_CHECK_FLAG: {
                    toast("检查结果为：" + msg.obj, Toast.LENGTH_SHORT);
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Starts payment for the loaded order, with onPreExecute choosing the path. A zero or negative
     * amount, or an order already paid, cancels the task. A WeChat order (method 2) also cancels
     * the task and instead asks PayFacade.weChatPay for prepay data. Any other method continues to
     * doInBackground for the Alipay order data.
     */
    private class AlipayTask extends CmAsyncTask<Void, Void, AlipayResult> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (order.getPaymentAmount() <= 0) {
                this.cancel(true);
            } else if (order.isHasPaid()) {//如果已经支付则不启动支付
                this.cancel(true);
            } else if (orderDetail.getOrder().getPaymentMethod() == 2) {
                //微信支付处理
                this.cancel(true);
                // The WeChat path runs through a callback, so it shows and dismisses its own
                // progress dialog.
                showProgressDialog("");
                RetrofitUtil.getProxy(PayFacade.class).weChatPay(orderNo, new RefCallback<AlipayResult>() {
                    @Override
                    public void always() {
                        super.always();
                        dismissProgressDialog();
                    }

                    @Override
                    public void onSuccess(AlipayResult s, Response response) {
                        //启动微信支付
                        IWXAPI msgApi = WXAPIFactory.createWXAPI(OrderDetailActivity.this, null);
                        msgApi.registerApp("YOUR_WECHAT_APP_ID");

                        PayReq request = new PayReq();

                        try {
                            // The server returns the prepay fields as a JSON string in getData,
                            // and they are copied field by field into the PayReq the WeChat SDK
                            // takes. A parse or field error lands in the catch and shows a toast
                            // with the exception message.
                            WeChatPay weChatPay = JSON.parseObject(s.getData(), WeChatPay.class);
                            LogUtil.e(s.getData());
                            request.appId = weChatPay.getAppid();
                            request.partnerId = weChatPay.getPartnerid();
                            request.prepayId = weChatPay.getPrepayid();
                            request.packageValue = weChatPay.getPackageValue();
                            request.nonceStr = weChatPay.getNoncestr();
                            request.timeStamp = weChatPay.getTimestamp();
                            request.sign = weChatPay.getSign();

                            //当前的payReq就是服务器返回的数据转化的对象
                            if (!msgApi.sendReq(request)) {
                                ToastUtil.showShort(OrderDetailActivity.this, "调用微信支付失败");
                            }
                        } catch (Exception e) {
                            ToastUtil.showShort(OrderDetailActivity.this, e.getMessage());
                        }

                    }
                });
            }
        }

        @Override
        protected AlipayResult doInBackground(Void... params) {
            // Synchronous request on the background thread; getData of the result is the string
            // that postSuccess passes to PayTask.pay.
            return RetrofitUtil.getProxy(PayFacade.class).payOrder(orderNo);
        }

        @Override
        protected void postAlways(AlipayResult alipayResult) {

        }

        @Override
        protected void postSuccess(final AlipayResult payResult) {
            if (payResult != null) {
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        try {
                            PayTask alipay = new PayTask(OrderDetailActivity.this);
                            String result = alipay.pay(payResult.getData());
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        } catch (Exception e) {
                            // On an exception, the error is reported through MobclickAgent and no
                            // message reaches mHandler, so the order is not reloaded.
                            MobclickAgent.reportError(OrderDetailActivity.this, e);
                            toast("支付异常", Toast.LENGTH_SHORT);
                        }
                    }
                };
                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        }
    }
}
