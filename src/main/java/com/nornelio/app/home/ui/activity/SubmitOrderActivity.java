/*
 * Runs the checkout screen: it loads a settlement computed by the server for the chosen payment
 * method, lets the user pick address, delivery time, remark, coupon and payment method, and then
 * posts the order. onCreate wires the click handlers and starts an address lookup and a settlement
 * fetch. Both SetSettlementTask and the coupon result replace mSettlement and call initView to
 * redraw the totals. Address, date and remark choices are kept in fields that SubmitOrderTask
 * copies into mOrderRequest. Taps do nothing until a settlement with a cart has arrived.
 */
package com.nornelio.app.home.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import retrofit.client.Response;
import com.nornelio.api.facade.AddressFacade;
import com.nornelio.api.facade.CartFacade;
import com.nornelio.api.facade.OrderFacade;
import com.nornelio.api.facade.SettlementFacade;
import com.nornelio.api.request.OrderRequest;
import com.nornelio.api.vo.Cart;
import com.nornelio.api.vo.Coupon;
import com.nornelio.api.vo.Order;
import com.nornelio.api.vo.OrderItem;
import com.nornelio.api.vo.Result;
import com.nornelio.api.vo.Settlement;
import com.nornelio.api.vo.UserAddress;
import com.nornelio.app.App;
import com.nornelio.app.R;
import com.nornelio.app.RefCallback;
import com.nornelio.app.home.ui.CmAsyncTask;
import com.nornelio.app.home.ui.view.SelectDateDialog;
import com.nornelio.app.home.util.DialogUtils;
import com.nornelio.app.home.util.RetrofitUtil;
import com.nornelio.common.basic.BaseActivity;

import java.util.Date;
import java.util.List;

public class SubmitOrderActivity extends BaseActivity implements View.OnClickListener,SelectDateDialog.SelectDateCallback {

    /**
     * Request codes passed to startActivityForResult; onActivityResult handles RESULT_ADDRESS and
     * RESULT_COUPON.
     */
    public static final int RESULT_ADDRESS = 1;

    /**
     * Bundle key under which the coupon picker receives the whole serialized mSettlement.
     */
    public static final String SETTLEMENT = "settlement";

    public static final int RESULT_EXPECT_TIME = 4;

    public static final int RESULT_REMARK = 3;

    public static final int RESULT_COUPON = 2;

    public static final String SELECT_COUPON_ID = "couponID";

    public static final String COUPON = "coupon";

    /**
     * Intent extra read in onCreate; when the extra is missing, the delivery method is 0.
     */
    public static final String DELIVERY_METHOD = "deliveryMethod";

    @InjectView(R.id.addressView1)
    public View addressView1;

    @InjectView(R.id.addressView2)
    public View addressView2;

    @InjectView(R.id.expectDate)
    public View expectDate;

    @InjectView(R.id.dateString)
    public TextView dateString;

    @InjectView(R.id.remark_line)
    public View remarkLine;

    @InjectView(R.id.remark)//备注
    TextView remark;

    @InjectView(R.id.order_item)
    public LinearLayout mOrderItemsView;

    @InjectView(R.id.coupon)
    public View coupon;

    @InjectView(R.id.deliveryFee)
    public TextView deliveryFee;

    @InjectView(R.id.couponAmount)
    public TextView couponAmount;

    @InjectView(R.id.price)
    public TextView price;

    @InjectView(R.id.paymentMethod1)
    public View paymentMethod1;

    @InjectView(R.id.paymentMethod2)
    public View paymentMethod2;

    @InjectView(R.id.paymentMethod3)
    public View paymentMethod3;

    @InjectView(R.id.radioButton1)
    public ImageView radioButton1;

    @InjectView(R.id.radioButton2)
    public ImageView radioButton2;

    @InjectView(R.id.radioButton3)
    public ImageView radioButton3;

    @InjectView(R.id.ok)
    public Button ok;

    /**
     * Delivery time chosen in SelectDateDialog, as epoch milliseconds; 0 means none was chosen and
     * blocks submission.
     */
    public long expectDateID = 0;

    public int deliverMethodID = 0;

    /**
     * Payment choice sent to the server. Id 0 goes with paymentMethod1/radioButton1, 1 with
     * paymentMethod2/radioButton2 and 2 with paymentMethod3/radioButton3; the default is 2.
     */
    public int paymentMethodID = 2;

    /**
     * Id of the coupon the current settlement applies, or 0. setCouponView rewrites it on every
     * redraw, and it is passed to the coupon picker.
     */
    public int couponID = 0;

    /**
     * Stays null until the user confirms a remark; SubmitOrderTask only sends it when it is
     * non-null.
     */
    public String remarkMsg;

    /**
     * Null until the first settlement fetch succeeds; onClick relies on this to ignore taps.
     */
    private Settlement mSettlement;

    public OrderRequest mOrderRequest = new OrderRequest();

    /**
     * Static, so it outlives this activity. 0 means no address and blocks submission.
     * GetAddressTask uses it to show the previous address again when the screen reopens.
     */
    public static int addressID = 0;

    /**
     * Where ui.personal.AddressActivity (order mode) leaves the address it was given; this screen
     * picks its address through SelectAddressActivity instead.
     */
    public static UserAddress userAddress;

    /**
     * Distance returned for the selected address. It is compared with 2000, a limit the warning
     * text presents as 2.0 km, and stays 0 until a lookup answers.
     */
    private long addressDiatance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_order);
        ButterKnife.inject(this);
        deliverMethodID = getIntent().getIntExtra(DELIVERY_METHOD, 0);
        initEvent();
        // The address lookup shows whichever saved address matches addressID. The settlement fetch
        // sends the default payment method 2 and returns the totals that initView draws.
        new GetAddressTask().execute();
        new SetSettlementTask().execute(paymentMethodID);
    }

    //初始化各种View，当mSettlement发生改变时，即调用该方法更新UI
    private void initView() {
        initPaymentMethodView();
        // Item rows are only added on the first call (see addItemView). Delivery method 0 shows
        // the cart's extra fee entry keyed 配送费; any other method shows ￥0.
        if (mSettlement.getCart() != null) {
            addItemView(mSettlement.getCart().getItems());
            if (mSettlement.getCart().getDeliverMethod().equals(0)) {//快递
                deliveryFee.setText("￥" + mSettlement.getCart().getExtra().get("配送费"));
            } else {//自提
                deliveryFee.setText("￥0");
            }
        }

        price.setText("￥" + mSettlement.getTotalAmount());

        // setCouponView also resets couponID, so the coupon picker always starts from the coupon
        // this settlement applied.
        setCouponView(mSettlement.getCoupon());

        price.setText("￥" + mSettlement.getTotalAmount());
    }

    /**
     * Marks exactly one radio image for each known payment id and disables the coupon row for
     * method 1; any other value leaves the images unchanged.
     */
    private void initPaymentMethodView() {
        //初始化支付方式View
        if (paymentMethodID == 1) {
            radioButton1.setImageResource(R.drawable.radio_un3x);
            radioButton2.setImageResource(R.drawable.radio_checked3x);
            radioButton3.setImageResource(R.drawable.radio_un3x);
            coupon.setClickable(false);
        } else if (paymentMethodID == 0) {
            radioButton1.setImageResource(R.drawable.radio_checked3x);
            radioButton2.setImageResource(R.drawable.radio_un3x);
            radioButton3.setImageResource(R.drawable.radio_un3x);
            coupon.setClickable(true);
        } else if (paymentMethodID == 2){
            radioButton1.setImageResource(R.drawable.radio_un3x);
            radioButton2.setImageResource(R.drawable.radio_un3x);
            radioButton3.setImageResource(R.drawable.radio_checked3x);
            coupon.setClickable(true);
        }
    }

    //初始化事件
    private void initEvent() {
        addressView1.setOnClickListener(this);
        addressView2.setOnClickListener(this);
        expectDate.setOnClickListener(this);
        remarkLine.setOnClickListener(this);
        coupon.setOnClickListener(this);
        paymentMethod1.setOnClickListener(this);
        paymentMethod2.setOnClickListener(this);
        paymentMethod3.setOnClickListener(this);
        ok.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Ignores every tap until a settlement with a cart has loaded, because the date, coupon
        // and submit paths all read it.
        if (mSettlement == null || mSettlement.getCart() == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.ok:
                // Checks run in order, address first and then delivery time, so only the first
                // missing item is reported.
                if (addressID == 0) {
                    toast("地址不能为空", Toast.LENGTH_SHORT);
                } else if (expectDateID == 0) {
                    toast("送达时间不能为空", Toast.LENGTH_SHORT);
                } else {
                    // Above 2000 the user must confirm before the order is sent. The second button
                    // runs no task, so the user stays here to choose another address. While no
                    // distance has arrived the value is 0, so no prompt appears.
                    if (addressDiatance > 2000) {
                        alert("提醒", "送餐地址距离商户超出2.0公里，是否继续下单",
                                "继续下单", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        new SubmitOrderTask().execute();
                                    }
                                },
                                "重新选择地址", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        return;
                                    }
                                }, false);
                    } else {
                        new SubmitOrderTask().execute();
                    }
                }
                break;
            case R.id.addressView1:
            case R.id.addressView2:
                Intent intent = new Intent(this, SelectAddressActivity.class);
                // Passes the current id so the picker can mark it; the choice comes back in
                // onActivityResult under RESULT_ADDRESS.
                intent.putExtra("SELECTED_ADDRESS_ID",addressID);
                startActivityForResult(intent, RESULT_ADDRESS);
                break;
            case R.id.expectDate:
                // The dialog gets the server's delivery date and the cart's today flag, and it
                // reports the pick through setDate.
                SelectDateDialog selectDateDialog = SelectDateDialog.newInstance(mSettlement.getDeliverDate(),
                        mSettlement.getCart().isToday());
                selectDateDialog.show(getFragmentManager(), "selectDate");
                break;
            case R.id.remark_line:
                DialogUtils.alertInputText(this, "给厨房留言", "确定", new DialogUtils.TvCallBack() {
                    @Override
                    public void onClick(String text) {
                        // Kept for SubmitOrderTask and shown in the remark row.
                        remarkMsg = text;
                        remark.setText(text);
                    }
                }, "取消", null);
                break;
            case R.id.coupon:
                Intent toCoupon = new Intent(this, SelectCouponActivity.class);
                Bundle bundle = new Bundle();
                // The picker gets the whole settlement plus the current coupon id. On return the
                // settlement is fetched again rather than read from the result.
                bundle.putSerializable(SETTLEMENT, mSettlement);
                bundle.putInt(SELECT_COUPON_ID, couponID);
                toCoupon.putExtras(bundle);
                startActivityForResult(toCoupon, RESULT_COUPON);
                break;
            case R.id.paymentMethod3:
                // Each payment row acts only when the choice changes. It redraws the radios at
                // once, then tells the server the new method and redraws from the returned
                // settlement. For example, tapping paymentMethod2 sets id 1, which also disables
                // the coupon row.
                if (paymentMethodID != 2) {
                    paymentMethodID = 2;
                    initPaymentMethodView();
                    new SetSettlementTask().execute(paymentMethodID);
                }
                break;
            case R.id.paymentMethod1:
                if (paymentMethodID != 0) {
                    paymentMethodID = 0;
                    initPaymentMethodView();
                    new SetSettlementTask().execute(paymentMethodID);
                }
                break;
            case R.id.paymentMethod2:
                if (paymentMethodID != 1) {
                    paymentMethodID = 1;
                    initPaymentMethodView();
                    new SetSettlementTask().execute(paymentMethodID);
                }
                break;
        }
    }


    /**
     * Sends the payment method in params[0] to the server and receives the recomputed settlement.
     * The progress dialog opened in onPreExecute is dismissed in postSuccess. There, a non-null
     * settlement replaces mSettlement and triggers a full redraw.
     */
    private class SetSettlementTask extends CmAsyncTask<Integer, Void, Result<Settlement>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialog("");
        }

        @Override
        protected Result<Settlement> doInBackground(Integer... params) {
            return RetrofitUtil.getProxy(SettlementFacade.class)
                    .setPaymentMethod(params[0]);
        }

        @Override
        protected void postSuccess(Result<Settlement> settlementResult) {
            dismissProgressDialog();// 取消加载中对话框
            if (settlementResult.getData() != null) {
                mSettlement = settlementResult.getData();
                initView();
            }
        }
    }

    /**
     * A null address shows the empty-address row addressView2. Otherwise the method fills the
     * address row and records the id in the static addressID.
     */
    public void setAddressView(UserAddress userAddress) {
        if (userAddress == null) {
            addressView1.setVisibility(View.GONE);
            addressView2.setVisibility(View.VISIBLE);
        } else {
            addressView2.setVisibility(View.GONE);
            addressView1.setVisibility(View.VISIBLE);
            TextView name = (TextView) addressView1.findViewById(R.id.name);
            TextView phone = (TextView) addressView1.findViewById(R.id.phone);
            TextView address = (TextView) addressView1.findViewById(R.id.address);
            name.setText(userAddress.getName());
            phone.setText(userAddress.getPhone());
            address.setText(userAddress.getAddress());
            addressID=(int)userAddress.getId();
        }
    }

    public void setCouponView(Coupon coupon1) {
        // couponID is cleared first, so a settlement without a coupon leaves it at 0. Payment
        // method 1 disables the coupon row. Otherwise a coupon with amount 5 shows -￥5 and stores
        // its id, while a null coupon or a zero amount shows the pick prompt.
        couponID = 0;
        if (paymentMethodID == 1) {

            coupon.setClickable(false);
            couponAmount.setText("只有在线支付才可以选择红包");
        } else {
            coupon.setClickable(true);
            if (coupon1 == null || coupon1.getAmount().intValue() == 0) {

                couponAmount.setText("选择红包");
            } else {
                couponID = (int) coupon1.getId();
                couponAmount.setText("-￥" + coupon1.getAmount());
            }
        }
    }

    @Override
    public void setDate(String date, long longDate) {
        // The day prefix follows the cart's today flag, not the picked value. longDate becomes
        // expectDateID, which SubmitOrderTask turns into a Date.
        if(mSettlement.getCart().isToday()){
            dateString.setText("今天  "+date);
        }else{
            dateString.setText("明天 "+date);
        }

        expectDateID=longDate;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns early when the result carries no data. resultCode is not checked, so any result
        // that carries data is processed.
        if (data == null) return;
        Bundle bundle = data.getExtras();
        switch (requestCode) {
            case RESULT_ADDRESS:
                UserAddress userAddress = (UserAddress) bundle.get("userAddress");
                if (userAddress != null) {
                    setAddressView(userAddress);
                    // The distance lookup is asynchronous. Until it answers, addressDiatance keeps
                    // its previous value; a null result sets it to 0.
                    addressID = (int) userAddress.getId();
                    RetrofitUtil.getProxy(SettlementFacade.class)
                            .getAddressDistacne(addressID,new RefCallback<Result<Integer>>() {
                                @Override
                                public void onSuccess(Result<Integer> integerResult, Response response) {
                                    if(integerResult.getData()!=null)
                                        addressDiatance=integerResult.getData();
                                    else
                                        addressDiatance=0;
                                }
                            });
                    Log.e("",""+(addressID+userAddress.getId()));
                }
                break;
            case RESULT_COUPON:
                // Fetches the whole settlement again so the totals and coupon row reflect the
                // picker's outcome. The progress dialog closes in always, whatever the outcome.
                showProgressDialog("");
                RetrofitUtil.getProxy(SettlementFacade.class)
                        .getSettlement(new RefCallback<Result<Settlement>>() {
                            @Override
                            public void onSuccess(Result<Settlement> settlementResult, Response response) {
                                if (settlementResult.getData() != null) {
                                    mSettlement = settlementResult.getData();
                                    initView();
                                }
                            }

                            @Override
                            public void always() {
                                super.always();
                                dismissProgressDialog();
                            }
                        });

                break;
        }
    }

    private void addItemView(List<OrderItem> mOrderItems) {
        // Rows are only built into an empty container, so the repeated initView calls after
        // payment or coupon changes don't duplicate them; later changes to the items are not
        // redrawn.
        if (mOrderItemsView.getChildCount() == 0) {//避免重复加载
            for (int i = 0; i < mOrderItems.size(); i++) {
                OrderItem item = mOrderItems.get(i);
                View itemView = getLayoutInflater().inflate(R.layout.item_order_show, mOrderItemsView, false);
                TextView name = ButterKnife.findById(itemView, R.id.name);
                TextView price = ButterKnife.findById(itemView, R.id.price);
                TextView quantity = ButterKnife.findById(itemView, R.id.quantity);
                name.setText(item.getName());
                price.setText("￥" + item.getAmount());
                quantity.setText("x" + item.getQuantity());
                mOrderItemsView.addView(itemView);
            }
        }
    }

    /**
     * Loads the saved addresses and shows the one whose id equals addressID. If none matches, or
     * the data is null, the empty-address row is shown.
     */
    private class GetAddressTask extends  CmAsyncTask<Void,Void,Result<List<UserAddress>>>{
        Result<List<UserAddress>> result;
        @Override
        protected Result<List<UserAddress>> doInBackground(Void... params) {
            Result<List<UserAddress>> result = RetrofitUtil.getProxy(AddressFacade.class).getAddress();
            this.result=result;
            return result;
        }

        @Override
        protected void postSuccess(Result<List<UserAddress>> listResult) {
            if(listResult.getData()!=null){
                    for(UserAddress userAddress:listResult.getData()){
                        if(userAddress.getId()==addressID){
                            setAddressView(userAddress);
                            return;
                        }
                    }
            }
            setAddressView(null);
        }
    }
    private class SubmitOrderTask extends CmAsyncTask<Void, Void, Result<Order>> {
        Result<Order> result;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialog("正在提交订单");
        }

        @Override
        protected Result<Order> doInBackground(Void... parms) {
            // Builds the request from the screen's current fields at submit time; expectDateID is
            // in epoch milliseconds.
            mOrderRequest.setAddressId(addressID);
            mOrderRequest.setPaymentMethod(paymentMethodID);
            mOrderRequest.setDeliverMethod(deliverMethodID);
            mOrderRequest.setExpectDate(new Date(expectDateID));
            if (remarkMsg != null) {
                mOrderRequest.setRemark(remarkMsg);
            }
            result = RetrofitUtil.getProxy(OrderFacade.class)
                    .postOrder(mOrderRequest);
            return result;
        }

        @Override
        protected void postAlways(Result<Order> orderResult) {
            super.postAlways(orderResult);
            // Closes the dialog opened in onPreExecute.
            dismissProgressDialog();
        }

        @Override
        protected void postSuccess(Result<Order> orderResult) {

            // Refreshes the cart asynchronously and stores it in App; the detail screen opens
            // without waiting for that request.
            RetrofitUtil.getProxy(CartFacade.class)
                    .getCart(new RefCallback<Result<Cart>>() {
                        @Override
                        public void onSuccess(Result<Cart> cartResult, Response response) {
                            App.setCart(cartResult.getData());
                        }
                    });
            Intent intent = new Intent(SubmitOrderActivity.this, OrderDetailActivity.class);
            intent.putExtra("order_no", orderResult.getData().getOrderNo());
            // Payment methods 0 and 2 open the detail screen in mode 1, and method 1 in mode 2;
            // any other value sends no mode extra.
            if (orderResult.getData().getPaymentMethod() == 0 || orderResult.getData().getPaymentMethod() == 2) {
                intent.putExtra("mode", 1);
            } else if (orderResult.getData().getPaymentMethod() == 1) {
                intent.putExtra("mode", 2);
            }
            startActivity(intent);
            ok.setClickable(true);
        }
    }
}
