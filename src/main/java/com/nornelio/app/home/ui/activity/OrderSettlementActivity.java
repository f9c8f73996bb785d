/*
 * Shows the cart's settlement before an order is submitted: the item list, delivery fee, total
 * amount and quantity, plus a choice between two delivery methods. onCreate binds views, installs
 * an empty adapter and the click handlers, then fetches the settlement behind a progress dialog,
 * and on success initView fills the screen from it. setView, the OrderItemAdapter.UpdateView
 * callback, runs initView again with a settlement passed in. Switching delivery method asks the
 * server to update the cart, and the confirm button forwards the settlement and chosen method to
 * SubmitOrderActivity.
 */
package com.nornelio.app.home.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import retrofit.client.Response;
import com.nornelio.api.facade.CartFacade;
import com.nornelio.api.facade.SettlementFacade;
import com.nornelio.api.response.SpecialResult;
import com.nornelio.api.vo.Cart;
import com.nornelio.api.vo.OrderItem;
import com.nornelio.api.vo.Result;
import com.nornelio.api.vo.Settlement;
import com.nornelio.app.App;
import com.nornelio.app.R;
import com.nornelio.app.RefCallback;
import com.nornelio.app.YamiConstants;
import com.nornelio.app.home.ui.CmAsyncTask;
import com.nornelio.app.home.ui.adapter.OrderItemAdapter;
import com.nornelio.app.home.util.RetrofitUtil;
import com.nornelio.common.basic.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 付款
 */
public class OrderSettlementActivity extends BaseActivity implements View.OnClickListener, OrderItemAdapter.UpdateView {
    @InjectView(R.id.listView)
    public ListView mListView;
    @InjectView(R.id.deliverPrice)
    public TextView deliverPrice;
    @InjectView(R.id.deliverMethod1)
    public View deliverMethod1;
    @InjectView(R.id.deliverMethod2)
    public View deliverMethod2;
    @InjectView(R.id.totalAmount)
    public TextView totalAmount;
    @InjectView(R.id.productQuantity)
    public TextView productQuantity;
    @InjectView(R.id.ok)
    public Button ok;
    @InjectView(R.id.radioButton1)
    public ImageView radioButton1;
    @InjectView(R.id.radioButton2)
    public ImageView radioButton2;
    @InjectView(R.id.layout1)
    public View payView;

    /**
     * Bundle key under which the Serializable settlement is handed to SubmitOrderActivity.
     */
    public static String SETTLEMENT = "settlement";


    private List<OrderItem> orderItems;
    private OrderItemAdapter orderItemAdapter;
    private Settlement mSettlement;
    /**
     * Selected delivery method, 0 for the first option and 1 for the second; it starts at 0, is
     * taken from the cart in initView, changes in onClick only after the server confirms a switch,
     * and is sent to SubmitOrderActivity as the deliveryMethod extra.
     */
    private int deliverMethod = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_settlement);
        // Views must be injected before initData and initEvent, which use mListView, ok and the
        // delivery views.
        ButterKnife.inject(this);
        initData();
        initEvent();

        showProgressDialog("");
        RetrofitUtil.getProxy(SettlementFacade.class).getSettlement(new RefCallback<Result<Settlement>>() {
            @Override
            public void always() {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(Result<Settlement> settlementResult, Response response) {
                // When the data is null, the empty list from initData stays on screen and
                // mSettlement stays null, so the confirm button does nothing.
                mSettlement = settlementResult.getData();
                if (mSettlement != null) {
                    initView();
                }
            }
        });
    }

    private void initView() {
        // The right title button only gets its label once a settlement is loaded; its click
        // handler was already installed in initEvent.
        titleBar.setRightTxtBtn("清空");
        if (mSettlement != null && mSettlement.getCart() != null) {
            orderItems = mSettlement.getCart().getItems();
            // This adapter is built from the whole settlement and replaces the empty one from
            // initData; orderItems is refreshed as well, but the new adapter does not take that
            // list.
            orderItemAdapter = new OrderItemAdapter(OrderSettlementActivity.this, mSettlement, true);
            mListView.setAdapter(orderItemAdapter);
            mListView.setDividerHeight(0);
            totalAmount.setText(mSettlement.getCart().getTotalAmount() + "");
            productQuantity.setText(mSettlement.getCart().getTotalQuantity() + "");
            // The delivery fee is read from the cart's extra map by key; a missing key gives null,
            // which the TextView shows as empty text.
            deliverPrice.setText(mSettlement.getCart().getExtra().get("配送费"));

            if (mSettlement.getCart() != null) {
                deliverMethod = mSettlement.getCart().getDeliverMethod();
                // Without self pickup, the second option is hidden and the server is asked to
                // switch to method 0.
                if (!mSettlement.getCart().isSelfPickup()) {
                    // onClick sends a request only when deliverMethod is not already 0, so a cart
                    // already on method 0 triggers no network call; otherwise the success handler
                    // later overwrites the radio images set just below.
                    onClick(deliverMethod1);
                    deliverMethod2.setVisibility(View.GONE);
                }
                // The radio images follow the cart's method: 1 checks the second option, and any
                // other value checks the first. Example: cart method 1 leaves radioButton1
                // unchecked and radioButton2 checked.
                if (mSettlement.getCart().getDeliverMethod() == 1) {
                    radioButton1.setImageResource(R.drawable.radio_un3x);
                    radioButton2.setImageResource(R.drawable.radio_checked3x);
                    totalAmount.setText(mSettlement.getCart().getTotalAmount() + "");
                } else {
                    radioButton1.setImageResource(R.drawable.radio_checked3x);
                    radioButton2.setImageResource(R.drawable.radio_un3x);
                    totalAmount.setText(mSettlement.getCart().getTotalAmount() + "");
                }
            }
        }

    }

    private void initData() {
        orderItems = new ArrayList<OrderItem>();
        // An empty list keeps the ListView backed by an adapter while the settlement request is
        // still running.
        orderItemAdapter = new OrderItemAdapter(OrderSettlementActivity.this, orderItems, true);
        mListView.setAdapter(orderItemAdapter);
        mListView.setDividerHeight(0);
    }

    private void initEvent() {
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mSettlement != null) {
                    boolean isContain = false;
                    // Looks for any YamiConstants.foodlist entry as a substring of an item name
                    // and skips items whose name is null; the inner break plus the isContain check
                    // stop both loops at the first match. Example: if the second item's name
                    // contains an entry, the third item is never examined.
                    for (OrderItem orderItem : mSettlement.getCart().getItems()) {
                        for (String food : YamiConstants.foodlist) {
                            if (orderItem.getName() != null && orderItem.getName().contains(food)) {
                                isContain = true;
                                break;
                            }
                        }

                        if (isContain) {
                            break;
                        }
                    }

                    // A match goes straight to SubmitOrderActivity. With no match, an empty cart
                    // included, an alert offers to continue to the same screen with the same
                    // extras or to finish this screen.
                    if (isContain) {
                        Intent intent = new Intent(OrderSettlementActivity.this, SubmitOrderActivity.class);
                        intent.putExtra("deliveryMethod", deliverMethod);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(SETTLEMENT, mSettlement);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        alert(null, "不要忘记点米饭哦！", "继续下单", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(OrderSettlementActivity.this, SubmitOrderActivity.class);
                                intent.putExtra("deliveryMethod", deliverMethod);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable(SETTLEMENT, mSettlement);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        }, "去点米饭", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        });
                    }
                }
            }
        });
        // Both delivery rows share the activity's onClick, which tells them apart by view id.
        deliverMethod1.setOnClickListener(this);
        deliverMethod2.setOnClickListener(this);

        titleBar.setRightBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressDialog("");
                // Deleting every cart item runs off the main thread. On success the app-wide cart
                // is cleared and this screen finishes, and postAlways dismisses the progress
                // dialog.
                new CmAsyncTask<Void, Void, SpecialResult>() {
                    @Override
                    protected SpecialResult doInBackground(Void... params) {
                        return RetrofitUtil.getProxy(CartFacade.class).deleteAllItem();
                    }

                    @Override
                    protected void postAlways(SpecialResult specialResult) {
                        dismissProgressDialog();
                    }

                    @Override
                    protected void postSuccess(SpecialResult specialResult) {
                        App.setCart(null);
                        finish();
                    }
                }.execute();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each case is guarded by the current method, so tapping the row already selected sends
        // nothing. Example: with deliverMethod 1, tapping the first row calls setDeliverMethod(0);
        // on success the field becomes 0, the images swap, and totalAmount shows the total from
        // the returned cart, which also replaces the app-wide cart.
        switch (v.getId()) {
            case R.id.deliverMethod1:
                if (deliverMethod != 0) {
                    new CmAsyncTask<Void, Void, Result<Cart>>() {
                        @Override
                        protected Result<Cart> doInBackground(Void... params) {
                            return RetrofitUtil.getProxy(CartFacade.class).setDeliverMethod(0);
                        }

                        @Override
                        protected void postSuccess(Result<Cart> cartResult) {
                            // State and images change only in postSuccess, so a failed request
                            // leaves the previous selection on screen.
                            deliverMethod = 0;
                            radioButton1.setImageResource(R.drawable.radio_checked3x);
                            radioButton2.setImageResource(R.drawable.radio_un3x);
                            totalAmount.setText(cartResult.getData().getTotalAmount() + "");
                            App.setCart(cartResult.getData());
                        }
                    }.execute();
                }
                break;
            case R.id.deliverMethod2:
                if (deliverMethod != 1) {
                    new CmAsyncTask<Void, Void, Result<Cart>>() {
                        @Override
                        protected Result<Cart> doInBackground(Void... params) {
                            return RetrofitUtil.getProxy(CartFacade.class).setDeliverMethod(1);
                        }

                        @Override
                        protected void postSuccess(Result<Cart> cartResult) {
                            deliverMethod = 1;
                            radioButton1.setImageResource(R.drawable.radio_un3x);
                            radioButton2.setImageResource(R.drawable.radio_checked3x);
                            totalAmount.setText(cartResult.getData().getTotalAmount() + "");
                            App.setCart(cartResult.getData());
                        }
                    }.execute();
                }
                break;
        }
    }

    @Override
    public void setView(Settlement settlement) {
        mSettlement = settlement;
        initView();
    }
}
