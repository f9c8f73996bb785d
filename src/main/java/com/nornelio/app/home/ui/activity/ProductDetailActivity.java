/*
 * Shows one product passed in the launching intent: its name, price, tags, remaining count,
 * summary and a swipeable picture pager with a row of indicator dots. Below that sits a cart bar
 * that renders the cart shared through App. onCreate reads the extras, fills the views with
 * initView and then renders the cart with cartChange. Clicks require a logged-in user. Adding an
 * item goes through addProduct, which calls the cart service and re-renders with the cart it
 * returns. If the shared cart holds a different merchant's items or a different day's items, the
 * user must first agree to clear it on the server.
 */
package com.nornelio.app.home.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import retrofit.client.Response;
import com.nornelio.api.facade.CartFacade;
import com.nornelio.api.response.SpecialResult;
import com.nornelio.api.vo.Cart;
import com.nornelio.api.vo.Product;
import com.nornelio.api.vo.Result;
import com.nornelio.app.App;
import com.nornelio.app.R;
import com.nornelio.app.RefCallback;
import com.nornelio.app.home.util.ImageLoader;
import com.nornelio.app.home.util.ImageOptions;
import com.nornelio.app.home.util.RetrofitUtil;
import com.nornelio.app.login.LoginManager;
import com.nornelio.common.basic.BaseActivity;
import com.nornelio.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailActivity extends BaseActivity implements View.OnClickListener {

    public static final String PRODUCT = "PRODUCT";
    public static final String MERCHANT_ID = "MerchantID";
    public static final String DISTANCE = "distance";
    public static final String IS_TODAY = "isToday";

    /**
     * Builds the launch intent with the extras onCreate reads back. The product travels as a
     * Serializable extra and is read with getSerializableExtra, and distance is compared against
     * 2000 in cartChange and onClick.
     */
    public static Intent getIntent(Context context, Product product, long merchantId,boolean isToday,long distance) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra(PRODUCT, product);
        intent.putExtra(MERCHANT_ID, merchantId);
        intent.putExtra(DISTANCE, distance);
        intent.putExtra(IS_TODAY, isToday);
        return intent;
    }

    private Product mProduct;
    private long merchantId;
    private long distance;
    private boolean isToday;

    @InjectView(R.id.pager)
    ViewPager pager;

    @InjectView(R.id.product_name)
    TextView productName;

    @InjectView(R.id.product_price)
    TextView productPrice;

    @InjectView(R.id.tags)
    TextView tags;

    @InjectView(R.id.restCount)
    TextView restCount;

    @InjectView(R.id.summary)
    TextView summary;

    @InjectView(R.id.radioGroup)
    LinearLayout linearLayout;

    @InjectView(R.id.add_product)
    Button mAddProduct;

    @InjectView(R.id.totalQuantity)
    TextView mTotalQuantity;

    @InjectView(R.id.peisongfei)
    TextView mPeisongfei;

    @InjectView(R.id.totalAmount)
    TextView mTotalAmount;

    @InjectView(R.id.cartBar)
    LinearLayout mCartBar;

    @InjectView(R.id.cartBar1)
    TextView mCartBar1;

    @InjectView(R.id.cartBar2)
    ImageView mCartBar2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        ButterKnife.inject(this);
        mProduct = (Product) getIntent().getSerializableExtra(PRODUCT);
        // A missing merchant id or distance falls back to 1. A missing distance of 1 is below the
        // 2000 limit, so the product then counts as within delivery range.
        merchantId = getIntent().getLongExtra(MERCHANT_ID, 1);
        distance = getIntent().getLongExtra(DISTANCE, 1);
        isToday = getIntent().getBooleanExtra(IS_TODAY, false);
        initView();
        // Renders from the App cart, which may be null when nothing has been added yet.
        cartChange(App.getCart());
    }

    /**
     * Every part of the bar is first made visible and clickable, so each call starts from the same
     * state before one of the branches hides parts again.
     */
    public void cartChange(Cart cart) {
        mCartBar1.setVisibility(View.VISIBLE);
        mCartBar2.setVisibility(View.VISIBLE);
        mTotalQuantity.setVisibility(View.VISIBLE);
        mTotalAmount.setVisibility(View.VISIBLE);
        mPeisongfei.setVisibility(View.VISIBLE);
        mCartBar.setClickable(true);
        // The test reads App.getCart() rather than the cart parameter. For example, distance 2500
        // with an empty cart shows the out-of-range bar, while distance 2500 with items already in
        // the cart still shows the totals.
        if((App.getCart()!=null&&App.getCart().getItems()!=null&&App.getCart().getItems().size()!=0)||distance<2000){
            mPeisongfei.setVisibility(View.VISIBLE);
            if (cart == null) {
                mTotalQuantity.setText("总共" + 0 + "份");
                mTotalAmount.setText(0 + "");
                mPeisongfei.setVisibility(View.INVISIBLE);
            } else {
                // The fee comes from the cart's extra map under its label key. When that entry is
                // absent the fee label is hidden, though its text below is still set.
                String str = cart.getExtra().get("配送费");
                if (str == null) {
                    mPeisongfei.setVisibility(View.INVISIBLE);
                }
                mPeisongfei.setText("配送费" + str + "￥");
                mTotalQuantity.setText("总共" + cart.getTotalQuantity() + "份");
                mTotalAmount.setText(cart.getTotalAmount() + "");
            }
        }else{
            // Out of range, the bar is recoloured and made unclickable, and mTotalQuantity carries
            // the out-of-range message in place of a count.
            mCartBar.setBackgroundColor(getResources().getColor(R.color.navigation_color));
            mCartBar.setClickable(false);
            mPeisongfei.setVisibility(View.INVISIBLE);
            mCartBar1.setVisibility(View.INVISIBLE);
            mCartBar2.setVisibility(View.INVISIBLE);
            mTotalAmount.setVisibility(View.INVISIBLE);
            mTotalQuantity.setText("超出配送距离");
            mPeisongfei.setVisibility(View.INVISIBLE);
        }
    }

    private void initView() {

        if (mProduct != null) {
            if (!TextUtils.isEmpty(mProduct.getName())) {
                productName.setText(mProduct.getName());
            }
            // The price and remaining count are always written. Name, tags and summary are written
            // only when non-empty, so otherwise the layout's own text stays.
            productPrice.setText(mProduct.getPrice() + "");
            if (!TextUtils.isEmpty(mProduct.getTags())) {
                tags.setText(mProduct.getTags());
            }
            restCount.setText("今日剩余" + mProduct.getRestCount() + "份");
            if (!TextUtils.isEmpty(mProduct.getSummary())) {
                summary.setText(mProduct.getSummary());
            }
            if (mProduct.getPictures() != null) {
                // The pictures field is a comma-separated list, and each entry becomes one page
                // and one dot; for example "a.jpg,b.jpg" gives two pages and two dots.
                String[] pics = StringUtils.split(mProduct.getPictures(), ",");
                pager.setAdapter(new MyPagerAdapter(pics));
                // Selecting a page moves the selected state to the dot with the same index.
                pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                    @Override
                    public void onPageScrolled(int i, float v, int i2) {

                    }

                    @Override
                    public void onPageSelected(int i) {
                        ((MyPagerAdapter) pager.getAdapter()).setSelect(i);
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                });
            }
            // Listeners are set only when a product was passed, so with no product neither button
            // reacts.
            mAddProduct.setOnClickListener(this);
            mCartBar.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (mProduct != null) {
            // A user who is not logged in gets the login dialog, and neither button action runs.
            if (!App.getApp().getUserInfo().isLogin()) {
                LoginManager.showLoginDialog(this);
            } else {
                switch (v.getId()) {
                    case R.id.cartBar:
                        // With no cart the user gets a toast; otherwise the order settlement
                        // screen opens.
                        if (App.getCart() == null) {
                            toast("购物车里还没有物品，赶快去购买吧", Toast.LENGTH_SHORT);
                        } else {
                            Intent intent = new Intent(this, OrderSettlementActivity.class);
                            startActivity(intent);
                        }

                        break;
                    case R.id.add_product:
                        // This uses the same 2000 limit as cartChange, so adding is refused
                        // exactly when the bar shows out of range.
                        if (distance >= 2000) {
                            toast("超出配送距离", Toast.LENGTH_SHORT);
                        } else {
                            // The cart may hold one merchant and one day only. A mismatch on
                            // either opens a dialog whose cancel button has no listener, so
                            // cancelling leaves the cart as it is.
                            if (App.getCart() != null && (App.getCart().getMerchantId() != merchantId || App.getCart().isToday() != isToday)) {
                                alert("清空购物车", "购物车只能包含同一天同一家的物品", "取消", null, "清空购物车", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Only the success path is handled here. The local cart is
                                        // cleared and the bar re-rendered before the item is
                                        // added, so the new item goes into an empty cart.
                                        RetrofitUtil.getProxy(CartFacade.class).deleteAllItem(new RefCallback<SpecialResult>() {
                                            @Override
                                            public void onSuccess(SpecialResult specialResult, Response response) {
                                                App.setCart(null);
                                                cartChange(null);
                                                addProduct();
                                            }

                                        });
                                    }
                                });

                            } else {
                                addProduct();
                            }
                        }

                        break;
                }

            }
        }
    }

    private void addProduct() {
        // isToday is sent as 1 or 0. The returned cart replaces the App cart, and a response
        // without data leaves the current cart and bar unchanged.
        RetrofitUtil.getProxy(CartFacade.class).addItem(merchantId, mProduct.getId(), isToday ? 1 : 0, new RefCallback<Result<Cart>>() {
            @Override
            public void onSuccess(Result<Cart> cartResult, Response response) {
                if (cartResult.getData() != null) {
                    App.setCart(cartResult.getData());
                    cartChange(App.getCart());
                }
            }
        });
    }

    /**
     * Creates one indicator dot per picture in linearLayout when constructed. Dot i in
     * imageViewList matches page i, and setSelect relies on that.
     */
    class MyPagerAdapter extends PagerAdapter {
        int count;
        String[] pictures;
        List<ImageView> imageViewList = new ArrayList<>();

        /**
         * Exactly one dot ends up selected, the one whose index matches. An index outside
         * 0..count-1 leaves all dots unselected.
         */
        public void setSelect(int index) {
            for (int i = 0; i < count; i++) {
                if (i == index) {
                    imageViewList.get(i).setSelected(true);
                } else {
                    imageViewList.get(i).setSelected(false);
                }
            }
        }

        public void setRadioGroup() {
            // Dots left from an earlier call are removed first, so the row holds exactly count
            // dots. The first dot starts selected to match the pager's initial page 0.
            linearLayout.removeAllViews();
            for (int i = 0; i < count; i++) {
                ImageView tempButton = new ImageView(ProductDetailActivity.this);
                tempButton.setBackgroundResource(R.drawable.radio_button_select);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);

                tempButton.setPadding(0, 0, 15, 0);
                layoutParams.setMargins(10, 20, 10, 0);
                // add page indicator to the indicator row
                linearLayout.addView(tempButton, layoutParams);
                if (i == 0) {
                    tempButton.setSelected(true);
                }
                imageViewList.add(tempButton);
            }
        }

        /**
         * count and pictures must be set before setRadioGroup, because it loops up to count.
         */
        public MyPagerAdapter(String[] pictures) {
            this.count = pictures.length;
            this.pictures = pictures;
            setRadioGroup();
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Each page's key object is the ImageView returned by instantiateItem, so identity
            // comparison is enough.
            return o == view;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "Item " + (position + 1);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page gets a fresh cropped ImageView that is added to the container before
            // ImageLoader fills it from pictures[position]. The view is returned as the page key.
            ImageView imageView = new ImageView(ProductDetailActivity.this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(imageView);
            ImageLoader.getInstance().displayImage(pictures[position], imageView, ImageOptions.getProductImageOptions());
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaches the page's view, which is the same object returned as its key.
            container.removeView((View) object);
        }
    }
}
