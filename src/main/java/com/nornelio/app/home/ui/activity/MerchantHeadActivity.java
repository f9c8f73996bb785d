/*
 * Shows one merchant's page: a header with photos, rating, hours and comments above a product
 * list, with a cart bar at the bottom. onCreate binds the views, builds the list adapter and
 * starts MerchantLoadTask. When that load succeeds, it fills the header views that the adapter
 * handed over through setHolder, wires their clicks through initEvent and redraws the cart bar.
 * Each onStart refetches the cart into the shared App cart, and cartChange uses that cart and the
 * merchant's distance to decide whether the bar is active or marked out of range. Title-bar clicks
 * run FavoriteTask or CancelFavoriteTask, and the click handlers read and flip the favorite flag
 * in mMerchantResponse and the isToday flag.
 */
package com.nornelio.app.home.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.api.facade.CartFacade;
import com.nornelio.api.facade.FavoriteFacade;
import com.nornelio.api.facade.MerchantsFacade;
import com.nornelio.api.vo.Cart;
import com.nornelio.api.vo.FavoriteResult;
import com.nornelio.api.vo.Merchant;
import com.nornelio.api.vo.MerchantResponse;
import com.nornelio.api.vo.Product;
import com.nornelio.api.vo.Result;
import com.nornelio.app.App;
import com.nornelio.app.R;
import com.nornelio.app.home.ui.CmAsyncTask;
import com.nornelio.app.home.ui.adapter.ProductHeadAdapter;
import com.nornelio.app.home.util.DoubleUtils;
import com.nornelio.app.home.util.ImageLoader;
import com.nornelio.app.home.util.ImageOptions;
import com.nornelio.app.home.util.LocationUtils;
import com.nornelio.app.home.util.RetrofitUtil;
import com.nornelio.app.home.util.YamiLocation;
import com.nornelio.app.login.LoginManager;
import com.nornelio.common.basic.BaseActivity;
import com.nornelio.common.util.StringUtils;
import com.nornelio.commonui.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家详情
 */
public class MerchantHeadActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These fields are filled by ButterKnife.inject in onCreate and are null before that call, so
     * initView has to run after it.
     */
    @InjectView(R.id.title_layout)
    CommonTitleBar mCommonTitleBar;
    @InjectView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @InjectView(R.id.cartBar)
    public LinearLayout cartBar;
    @InjectView(R.id.totalQuantity)
    TextView totalQuantity;
    @InjectView(R.id.peisongfei)
    TextView peisongfei;
    @InjectView(R.id.totalAmount)
    TextView totalAmount;
    @InjectView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @InjectView(R.id.cartBar1) TextView mCartBar1;
    @InjectView(R.id.cartBar2) ImageView mCartBar2;


    private ImageLoader mImageLoader;
    private RecyclerView.LayoutManager mLayoutManager;
    private ProductHeadAdapter mAdapter;
    private List<Product> mProducts = new ArrayList<>();
    /**
     * Stays null until the first successful load; onClick skips its merchant actions while it is
     * null, and cartChange keeps the bar active.
     */
    private Merchant mMerchant = null;
    private MerchantResponse mMerchantResponse = null;
    private YamiLocation mLocation;
    /**
     * The background the layout gave cartBar, captured once in initView so cartChange can put it
     * back after the out-of-range branch replaced it with a flat color.
     */
    private Drawable mCartBarBackground;


    /**
     * Header views owned by the adapter's head holder. They are all null until setHolder copies
     * them, and initEvent and MerchantLoadTask.postSuccess use them without null checks.
     */
    ViewPager viewPager;
    LinearLayout linearLayout;
    ImageView headPic;
    TextView description;
    TextView tags;
    TextView address;
    TextView distance;
    View commentView;
    TextView commentCount;
    Button today;
    Button tomorrow;
    View descriptionArea;
    TextView nickName;
    RatingBar star;
    TextView starNum;
    TextView businessHours;

    /**
     * Read from the merchant_id extra, and 0 when the extra is absent; the merchant load and both
     * favorite requests send it.
     */
    private long merchantID;

    /**
     * The key written here must match the one onCreate reads.
     */
    public static Intent getIntent(Context context, long merchantID) {
        Intent intent = new Intent(context, MerchantHeadActivity.class);
        intent.putExtra("merchant_id", merchantID);
        return intent;
    }

    /**
     * The merchant's page opened from one of its dishes (product_id; this page shows the whole menu).
     */
    public static Intent getIntent(Context context, long merchantID, long productID) {
        Intent intent = getIntent(context, merchantID);
        intent.putExtra("product_id", productID);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: setContentView, then inject, then initView, because initView uses the
        // bound fields. loadData runs last because its callbacks use the adapter created in
        // initView and mImageLoader.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_head2);
        ButterKnife.inject(this);
        merchantID = getIntent().getLongExtra("merchant_id", 0);
        initView();
        mImageLoader = ImageLoader.getInstance();

        loadData();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Refetches the shared cart each time the page becomes visible, for example after
        // returning from settlement; on success both the App copy and the bar are updated.
        new CmAsyncTask<Void, Void, Result<Cart>>() {
            @Override
            protected Result<Cart> doInBackground(Void... parms) {
                return RetrofitUtil.getProxy(CartFacade.class).getCart();
            }


            @Override
            public boolean postFail(Result<Cart> cartResult) {
                return true;
            }

            @Override
            protected void postSuccess(Result<Cart> cartResult) {
                App.setCart(cartResult.getData());
                cartChange(cartResult.getData());
            }
        }.execute();

        // Without waiting for the fetch, the adapter gets the current response (null before the
        // first load completes) and the bar is drawn from the cached cart.
        mAdapter.setMerchantResponse(mMerchantResponse);
        cartChange(App.getCart());
    }

    private void loadData() {
        // The location is read again on every load, pull-to-refresh included; when it is null,
        // MerchantLoadTask sends 0,0 coordinates.
        mLocation = LocationUtils.getInstance().getLocation();
        new MerchantLoadTask().execute();

    }

    /**
     * Receives the adapter's header holder and copies its view references, so the activity can
     * fill and wire them once the merchant loads.
     */
    public void setHolder(ProductHeadAdapter.HeadHolder holder) {
        this.viewPager = holder.viewPager;
        this.linearLayout = holder.linearLayout;
        this.headPic = holder.headPic;
        this.description = holder.description;
        this.tags = holder.tags;
        this.address = holder.address;
        this.distance = holder.distance;
        this.commentView = holder.commentView;
        this.commentCount = holder.commentCount;
        this.today = holder.today;
        this.tomorrow = holder.tomorrow;
        this.descriptionArea = holder.descriptionArea;
        this.nickName = holder.nickName;
        this.star = holder.star;
        this.starNum = holder.starNum;
        this.businessHours = holder.businessHours;
    }

    private void initView() {

        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // Pull-to-refresh reruns the full merchant load; MerchantLoadTask.onPreExecute then skips
        // the progress dialog because the swipe spinner is already showing.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });


        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setVerticalScrollBarEnabled(false);

        // use a linear layout manager
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // The adapter starts with no data and with the current isToday, which is true here because
        // field initializers run before onCreate.
        mAdapter = new ProductHeadAdapter(null, isToday);  // specify an adapter
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setmMerchantActivity(this);
        mCartBarBackground = cartBar.getBackground();
        cartChange(App.getCart());
    }

    /**
     * Redraws the cart bar. It first restores the active look, because an earlier out-of-range
     * call may have hidden the labels, swapped the background and turned clicks off; without this
     * reset the bar would stay disabled after the cart filled.
     */
    public void cartChange(Cart cart) {

        mCartBar1.setVisibility(View.VISIBLE);
        mCartBar2.setVisibility(View.VISIBLE);
        totalQuantity.setVisibility(View.VISIBLE);
        totalAmount.setVisibility(View.VISIBLE);
        peisongfei.setVisibility(View.VISIBLE);
        cartBar.setBackgroundDrawable(mCartBarBackground);
        cartBar.setClickable(true);

        // The bar is active when the shared cart (App.getCart(), not the cart argument) has items,
        // when the merchant is not loaded yet, or when its distance is under 2000. For example, an
        // empty cart at distance 2500 takes the out-of-range branch, while the same distance with
        // one item in the cart stays active.
        if(((App.getCart() != null && App.getCart().getItems() != null && App.getCart().getItems().size() != 0)) || mMerchant == null || mMerchant.getDistance() < 2000) {

            peisongfei.setVisibility(View.VISIBLE);
        // With no cart, the quantity and amount show zero and the delivery fee is hidden.
        if (cart == null) {
            totalQuantity.setText("总共0份");
            totalAmount.setText("0");
            peisongfei.setVisibility(View.INVISIBLE);
        } else {

            // The delivery fee comes from the cart's extra map under the 配送费 key; when that key is
            // missing, the fee label is hidden even though its text is still set below.
            String str = cart.getExtra().get("配送费");

            if (str == null) {
                peisongfei.setVisibility(View.INVISIBLE);
            }

            peisongfei.setText("配送费" + (str) + "￥");
            totalQuantity.setText("总共" + cart.getTotalQuantity() + "份");
            totalAmount.setText(cart.getTotalAmount() + "");

        }
        }
        else {
                // Out of range: the bar gets the flat navigation color, clicks are turned off, and
                // only totalQuantity stays visible, showing the out-of-range text.
                cartBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.navigation_color)));
                cartBar.setClickable(false);
                peisongfei.setVisibility(View.INVISIBLE);
                mCartBar1.setVisibility(View.INVISIBLE);
                mCartBar2.setVisibility(View.INVISIBLE);
                totalQuantity.setText("超出配送距离");
                totalAmount.setVisibility(View.INVISIBLE);
                peisongfei.setVisibility(View.INVISIBLE);
        }
    }

    private void setmProducts() {
        mProducts.add(new Product());
        mProducts.add(new Product());
        mProducts.add(new Product());
    }

    /**
     * Called from MerchantLoadTask.postSuccess once the header views exist; each reload calls it
     * again, which only replaces the same listeners.
     */
    public void initEvent() {
        today.setOnClickListener(this);
        tomorrow.setOnClickListener(this);
        cartBar.setOnClickListener(this);
        descriptionArea.setOnClickListener(this);
        commentView.setOnClickListener(this);
        titleBar.setRightBtnOnclickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.description_area:
                if (mMerchant != null)
                    MerchantIntroActivity.startActivity(this, mMerchantResponse);
                break;
            case R.id.commentView:
                if (mMerchant != null)
                    startActivity(CommentsActivity.getIntent(MerchantHeadActivity.this,mMerchant.getRid()));
                break;
            // today and tomorrow act as a two-way toggle. Tapping the button that is already
            // selected does nothing; otherwise the two buttons swap colors and the adapter is told
            // which day to list.
            case R.id.today:
                if (isToday == false) {
                    isToday = true;
                    today.setBackgroundResource(R.drawable.button_special1);
                    today.setTextColor(getResources().getColor(R.color.pure_white));
                    tomorrow.setBackgroundResource(R.drawable.button_special3);
                    tomorrow.setTextColor(getResources().getColor(R.color.black));
                    mAdapter.todayOrTomorrow(isToday);
                }
                break;
            case R.id.tomorrow:
                if (isToday == true) {
                    isToday = false;
                    today.setBackgroundResource(R.drawable.button_special2);
                    today.setTextColor(getResources().getColor(R.color.black));
                    tomorrow.setBackgroundResource(R.drawable.button_special4);
                    tomorrow.setTextColor(getResources().getColor(R.color.pure_white));
                    mAdapter.todayOrTomorrow(isToday);
                }
                break;
            // Only a null cart shows the hint; any existing cart opens settlement.
            case R.id.cartBar: {
                if (App.getCart() == null) {
                    toast("购物车里还没有物品，赶快去购买吧", Toast.LENGTH_SHORT);
                } else {
                    Intent intent = new Intent(v.getContext(), OrderSettlementActivity.class);
                    v.getContext().startActivity(intent);
                }
            }
            break;
            case R.id.title_right_area:
                // Favoriting needs a logged-in user, otherwise the login dialog shows and nothing
                // else happens. The current flag in mMerchantResponse picks favorite or cancel,
                // and before the first load nothing is sent.
                if (!App.getApp().getUserInfo().isLogin()) {
                    LoginManager.showLoginDialog(this);
                    return;
                }
                if (mMerchantResponse != null) {
                    if(!mMerchantResponse.isHasFavorite()){
                        new FavoriteTask().execute();
                    }else {
                        new CancelFavoriteTask().execute();
                    }
                }

                break;
            default:
        }
    }

    public void setView(Merchant mMerchant) {

    }


    /**
     * Photo carousel for the header. count is fixed from the pictures array, and the constructor
     * builds one indicator dot per picture in linearLayout, so setHolder must already have set
     * linearLayout.
     */
    class MyPagerAdapter extends PagerAdapter {
        List<ImageView> imageViewList = new ArrayList<>();
        int count;
        String[] pictures;

        public MyPagerAdapter(String[] pictures) {
            count = pictures.length;
            this.pictures = pictures;
            setRadioGroup();
        }

        /**
         * Selects only the dot at postion and clears all the others; onPageSelected calls it.
         */
        public void setSelect(int postion) {
            for (int i = 0; i < count; i++) {
                if (i == postion) {
                    imageViewList.get(i).setSelected(true);
                } else {
                    imageViewList.get(i).setSelected(false);
                }
            }
        }


        /**
         * Removes the old dots first so a reload does not add a second row; dot 0 starts selected
         * to match the first page.
         */
        public void setRadioGroup() {
            linearLayout.removeAllViews();
            for (int i = 0; i < count; i++) {
                ImageView tempButton = new ImageView(MerchantHeadActivity.this);
                tempButton.setBackgroundResource(R.drawable.radio_button_select);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                tempButton.setPadding(0, 0, 15, 0);
                layoutParams.setMargins(10, 20, 10, 0);

                linearLayout.addView(tempButton, layoutParams);
                if (i == 0) {
                    tempButton.setSelected(true);
                }
                imageViewList.add(tempButton);
            }


        }


        @Override
        public int getCount() {
            return count;


        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are identified by the ImageView itself, which is what instantiateItem returns.
            return object == view;
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return "Item " + (position + 1);

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page gets a new ImageView, which is added to the container and then loads
            // pictures[position]; destroyItem removes it again.
            ImageView imageView = new ImageView(MerchantHeadActivity.this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(imageView);
            mImageLoader.displayImage(pictures[position], imageView, ImageOptions.getProductImageOptions());
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

    }

    /**
     * Loads the merchant; postSuccess fills the header, and postAlways stops both progress
     * indicators.
     */
    private class MerchantLoadTask extends CmAsyncTask<Void, Void, Result<MerchantResponse>> {
        Result<MerchantResponse> responseResult;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // During a pull-to-refresh the swipe spinner is already showing, so the dialog appears
            // only on other loads such as the first one.
            if (!mSwipeRefreshLayout.isRefreshing()) {
                showProgressDialog("");
            }

        }

        @Override
        protected Result<MerchantResponse> doInBackground(Void... params) {
            double latitude = 0;
            double longitude = 0;

            // Without a location fix, the coordinates stay 0 and the request is sent anyway.
            if (mLocation != null) {
                latitude = mLocation.getLatitude();
                longitude = mLocation.getLongitude();
            }
            responseResult = RetrofitUtil.getProxy(MerchantsFacade.class).queryMerchant(merchantID, 0, 100, latitude, longitude);
            return responseResult;
        }

        @Override
        protected void postAlways(Result<MerchantResponse> result) {
            dismissProgressDialog();
            // The swipe spinner is stopped here, on success and failure alike.
            mSwipeRefreshLayout.setRefreshing(false);
        }

        @Override
        protected void postSuccess(Result<MerchantResponse> result) {
            // The response is stored and given to the adapter before the header is filled;
            // initEvent runs here because the header views come from the adapter holder.
            mMerchantResponse = result.getData();
            mAdapter.setMerchantResponse(mMerchantResponse);
            initEvent();

            mMerchantResponse = result.getData();
            // Only the active icon is set here; when the flag is false, the title bar keeps
            // whatever icon it had.
            if (result.getData().isHasFavorite()) {
                titleBar.setRightImg(R.drawable.ic_fav_active);
            }
            mMerchant = result.getData().getMerchant();
            mCommonTitleBar.setTitleTxt(mMerchant.getName());

            tags.setText(mMerchant.getTags());

            mImageLoader.displayImage(mMerchant.getHeadPic(), headPic, ImageOptions.getHeadImageOptions(), 1);

            // The carousel is installed only when splitting the comma-separated pictures yields at
            // least one entry; the split runs twice, once for the test and once for the adapter.
            if (StringUtils.split(mMerchant.getPictures(), ",").length > 0) {
                viewPager.setAdapter(new MyPagerAdapter(StringUtils.split(mMerchant.getPictures(), ",")));

                viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        ((MyPagerAdapter) viewPager.getAdapter()).setSelect(position);
                        mSwipeRefreshLayout.setEnabled(true);
                    }

                    // ViewPager scroll states are 0 idle, 1 dragging and 2 settling.
                    // Pull-to-refresh is turned off while a finger drags the carousel, so a
                    // slightly vertical swipe does not start a reload, and it is turned back on
                    // when scrolling stops or a page is selected.
                    @Override
                    public void onPageScrollStateChanged(int state) {
                        switch (state) {
                            case 0: // 停止滑动
                                mSwipeRefreshLayout.setEnabled(true);
                                break;
                            case 1:// 正在滑动
                                mSwipeRefreshLayout.setEnabled(false);
                                break;
                            case 2:// 正在归位
                                break;
                        }
                    }
                });
            }
            description.setText(mMerchant.getDescription());
            address.setText(mMerchant.getAddress());
            starNum.setText("" + DoubleUtils.formatDouble(mMerchant.getStar(), 1));
            star.setRating((float) mMerchant.getStar());
            // Business hours arrive comma-separated, and commas become spaces, so "9:00,21:00" is
            // shown as 开放时间 9:00 21:00.
            businessHours.setText("开放时间 " + mMerchant.getBusinessHours().replace(",", " ").trim());
            distance.setText("距您" + LocationUtils.getDistanceString(mMerchant.getDistance()));
            if (mMerchantResponse.getUser() != null)
                nickName.setText(mMerchantResponse.getUser().getNickName());
            // With zero comments the bare label is shown; otherwise the count is appended, so 12
            // gives 吃友评价(12).
            if (mMerchant.getCommentCount() == 0) {
                commentCount.setText("吃友评价");
            } else {
                commentCount.setText("吃友评价" + "(" + mMerchant.getCommentCount() + ")");
            }
            // Redrawn now because mMerchant and its distance have just become known, which can
            // switch the bar to out of range.
            cartChange(App.getCart());
        }


    }

    /**
     * Marks the merchant as a favorite on the server. The icon and the flag change only when the
     * reply says it is favorited, so any other reply leaves the state as it was.
     */
    private class FavoriteTask extends CmAsyncTask<Void,Void,Result<FavoriteResult>> {
        @Override
        protected Result<FavoriteResult> doInBackground(Void... params) {
            return RetrofitUtil.getProxy(FavoriteFacade.class).favorite(merchantID);
        }

        @Override
        protected void postAlways(Result<FavoriteResult> result) {
        }

        @Override
        protected void postSuccess(Result<FavoriteResult> result) {
            if(result.getData()!=null&&result.getData().isFavorited()){
                titleBar.setRightImg(R.drawable.ic_fav_active);
                mMerchantResponse.setHasFavorite(true);
                toast("收藏成功", Toast.LENGTH_SHORT);
            }
        }
    }


    /**
     * Mirror of FavoriteTask: the icon and the flag are reset only when the reply reports the
     * merchant as not favorited.
     */
    private class CancelFavoriteTask extends CmAsyncTask<Void,Void,Result<FavoriteResult>>{
        @Override
        protected Result<FavoriteResult> doInBackground(Void... params) {
            return RetrofitUtil.getProxy(FavoriteFacade.class).cacelFavorite(merchantID);
        }



        @Override
        protected void postAlways(Result<FavoriteResult> result) {
        }

        @Override
        protected void postSuccess(Result<FavoriteResult> result) {
            if(result.getData()!=null&&!result.getData().isFavorited()){
                titleBar.setRightImg(R.drawable.ic_fav_normal);
                mMerchantResponse.setHasFavorite(false);
                toast("取消收藏成功", Toast.LENGTH_SHORT);
            }
        }
    }


    /**
     * The day the product list shows. It starts true and is flipped only by the today and tomorrow
     * buttons, which pass it to the adapter.
     */
    public boolean isToday = true;

}
