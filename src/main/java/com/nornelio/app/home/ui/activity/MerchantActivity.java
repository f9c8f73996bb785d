/*
 * Shows one merchant's page: header details, a picture carousel with dot indicators, a
 * today/tomorrow product list, a favourite toggle and a cart summary bar. onCreate binds views,
 * wires clicks and starts MerchantLoadTask, which fetches the merchant over RPC on a background
 * thread, then fills the views and hands the response to the current ProductAdapter.
 * mMerchantResponse and isToday are the shared state: the favourite button reads the former, and
 * switching days builds a new ProductAdapter from both. Adapters get this activity through
 * setmMerchantActivity, and cartChange refreshes the cart bar totals.
 */
package com.nornelio.app.home.ui.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.app.home.util.ImageLoader;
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
import com.nornelio.app.home.ui.adapter.ProductAdapter;
import com.nornelio.app.home.util.ImageOptions;
import com.nornelio.common.basic.BaseActivity;
import com.nornelio.common.util.RPCUtil;
import com.nornelio.common.util.StringUtils;
import com.nornelio.commonui.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

public class MerchantActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Views bound by MerchantActivity$$ViewInjector; they are package-private so the injector in
     * this package can assign them directly.
     */
    @InjectView(R.id.cartBar)//下单条
            LinearLayout cartBar;
    @InjectView(R.id.title_layout)
    CommonTitleBar mCommonTitleBar;
    @InjectView(R.id.viewPager)
    ViewPager viewPager;
    @InjectView(R.id.headPic)
    ImageView headPic;
    @InjectView(R.id.radioGroup)
    LinearLayout linearLayout;
    @InjectView(R.id.discription)
    TextView discription;
    @InjectView(R.id.tags)
    TextView tags;
    @InjectView(R.id.favorite)
    Button favorite;
    @InjectView(R.id.address)
    TextView address;
    @InjectView(R.id.distance)
    TextView distance;
    @InjectView(R.id.commentView)
    View commentView;
    @InjectView(R.id.commentCount)
    TextView commentCount;
    @InjectView(R.id.today)
    Button today;
    @InjectView(R.id.tomorrow)
    Button tomorrow;
    @InjectView(R.id.totalQuantity)
    TextView totalQuantity;
    @InjectView(R.id.totalAmount)
    TextView totalAmount;
    /**
     * Public, and reassigned in initView to the same view looked up by id again.
     */
    @InjectView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    private ProductAdapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private List<Product> mProducts = new ArrayList<Product>();
    private ImageLoader mImageLoader;
    private Merchant mMerchant = null;
    /**
     * Stays null until MerchantLoadTask succeeds; favourite clicks are ignored while it is null.
     */
    private MerchantResponse mMerchantResponse = null;
    /**
     * Read from the merchant_id intent extra, 0 when the extra is absent; every RPC in this class
     * passes it.
     */
    private int merchantID;
    /**
     * Which day's products are listed. It is read only when a ProductAdapter is constructed, so
     * changing it alone does not refresh the list.
     */
    public boolean isToday = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout must be set before inject binds views, and inject must run
        // before initView and initEvent touch the bound views. mImageLoader must also be assigned
        // before the load task's onPostExecute uses it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant);
        ButterKnife.inject(this);
        merchantID = getIntent().getIntExtra("merchant_id", 0);
        initView();
        initEvent();
        mImageLoader = ImageLoader.getInstance();
        new MerchantLoadTask().execute();
    }

    private void initView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setVerticalScrollBarEnabled(false);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Starts with an empty MerchantResponse and the current day flag, so the list has an
        // adapter before data arrives. MerchantLoadTask later passes the real response into this
        // adapter.
        mAdapter = new ProductAdapter(new MerchantResponse(), isToday);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setmMerchantActivity(this);
        // Fills the cart bar from the app-wide cart, which may be null.
        cartChange(App.getCart());
    }


    /**
     * Public, so other objects holding this activity can refresh the totals. A null cart shows 0;
     * a cart with 3 items totalling 45 shows 总共3份 and 45.
     */
    public void cartChange(Cart cart) {
        if (cart == null) {

            totalQuantity.setText("总共0份");
            totalAmount.setText("0");
        } else {
            totalQuantity.setText("总共" + cart.getTotalQuantity() + "份");
            totalAmount.setText("" + cart.getTotalAmount());
        }
    }

    private void setmProducts() {
        /**
         * 添加测试数据
         */
        mProducts.add(new Product());
        mProducts.add(new Product());
        mProducts.add(new Product());
    }

    public void initEvent() {
        favorite.setOnClickListener(this);
        today.setOnClickListener(this);
        tomorrow.setOnClickListener(this);
        cartBar.setOnClickListener(this);
    }

    public void setView(Merchant mMerchant) {

    }


    @Override
    public void onClick(View view) {
        // Clicks are routed by view id; only the four views registered in initEvent reach here.
        switch (view.getId()) {
            case R.id.favorite:
                // Does nothing until the merchant has loaded. After that, the current favourite
                // flag decides whether to add or remove the favourite.
                if (mMerchantResponse != null) {
                    if (!mMerchantResponse.isHasFavorite()) {
                        new FavoriteTask().execute();
                    } else {
                        new CancelFavoriteTask().execute();
                    }
                }
                break;
            case R.id.today:
                // Acts only on an actual switch: with isToday already true, tapping today again
                // does nothing.
                if (!isToday) {
                    isToday = true;
                    today.setBackgroundResource(R.drawable.button_special1);
                    today.setTextColor(getResources().getColor(R.color.pure_white));
                    tomorrow.setBackgroundResource(R.drawable.button_special3);
                    tomorrow.setTextColor(getResources().getColor(R.color.black));
                    // A fresh adapter replaces the old one. It is built from the new day flag and
                    // whatever mMerchantResponse holds at tap time, which is null if the load has
                    // not finished.
                    ProductAdapter productAdapter = new ProductAdapter(mMerchantResponse, isToday);
                    productAdapter.setmMerchantActivity(this);
                    mRecyclerView.setAdapter(productAdapter);
                }
                break;
            case R.id.tomorrow:
                // Tapping tomorrow while isToday is true sets it false, swaps the two buttons'
                // backgrounds and text colours, and installs a new adapter for tomorrow; a second
                // tap changes nothing.
                if (isToday) {
                    isToday = false;
                    today.setBackgroundResource(R.drawable.button_special2);
                    today.setTextColor(getResources().getColor(R.color.black));
                    tomorrow.setBackgroundResource(R.drawable.button_special4);
                    tomorrow.setTextColor(getResources().getColor(R.color.pure_white));
                    ProductAdapter productAdapter = new ProductAdapter(mMerchantResponse, isToday);
                    productAdapter.setmMerchantActivity(this);
                    mRecyclerView.setAdapter(productAdapter);
                }
                break;
            case R.id.cartBar:
                // A null cart means nothing has been added yet, so a toast is shown instead of
                // opening settlement.
                if (App.getCart()==null){
                    toast("购物车里还没有物品，赶快去购买吧", Toast.LENGTH_SHORT);
                }else {
                    Intent intent = new Intent(view.getContext(), OrderSettlementActivity.class);
                    view.getContext().startActivity(intent);
                }

                break;
        }
    }

    /**
     * 实现Pager中数据的轮播，包括底部小圆点的样式
     */
    class MyPagerAdapter extends PagerAdapter {
        /**
         * One indicator ImageView per picture, in page order; setSelect indexes it by page
         * position.
         */
        List<ImageView> imageViewList = new ArrayList<ImageView>();
        String[] pictures;

        public MyPagerAdapter(String[] pictures) {
            // count must be set before setRadioGroup, which loops up to it, so the indicator list
            // ends with exactly count entries.
            count = pictures.length;
            this.pictures = pictures;
            setRadioGroup();
        }

        /**
         * Marks only the indicator at position as selected; for example, position 2 of 4 selects
         * the third dot and clears the other three.
         */
        public void setSelect(int position) {
            for (int i = 0; i < count; i++) {

                if (i == position) {
                    imageViewList.get(i).setSelected(true);
                } else {
                    imageViewList.get(i).setSelected(false);
                }
            }
        }

        /**
         * Appends one dot per picture to the indicator layout with 20 px left, top and right
         * margins. The first dot is selected because the pager opens on page 0.
         */
        public void setRadioGroup() {
            for (int i = 0; i < count; i++) {
                ImageView tempButton = new ImageView(MerchantActivity.this);
                tempButton.setBackgroundResource(R.drawable.radio_button_select);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                tempButton.setPadding(0,0,20,0);
                layoutParams.setMargins(20,20,20,0);
                linearLayout.addView(tempButton, layoutParams);
                if (i == 0) {
                    tempButton.setSelected(true);
                }
                imageViewList.add(tempButton);
            }
        }

        int count;

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the page's ImageView itself, so an identity check is enough.
            return o == view;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are 1-based: position 0 gives "Item 1".
            return "Item " + (position + 1);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Builds a new stretched ImageView for each page, adds it to the container, and has
            // ImageLoader load the picture string at that index into it.
            ImageView imageView = new ImageView(MerchantActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            container.addView(imageView);
            mImageLoader.displayImage(pictures[position], imageView, ImageOptions.getProductImageOptions());
            Log.e("", "instantiateItem() [position: " + position + "]");
            return imageView;

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the ImageView that instantiateItem returned for this page.
            container.removeView((View) object);
            Log.e("", "destroyItem() [position: " + position + "]");
        }

    }

    private class MerchantLoadTask extends AsyncTask<Void, Void, MerchantResponse> {
        Result<MerchantResponse> responseResult;

        @Override
        protected MerchantResponse doInBackground(Void... voids) {
            // Runs on a background thread; a null Result yields null here rather than an
            // exception.
            responseResult = RPCUtil.getRpcProxy(MerchantsFacade.class)
                    .queryMerchant(merchantID, 0, 100, 0.0,0.0);
            return responseResult != null ? responseResult.getData() : null;
        }

        @Override
        protected void onPostExecute(final MerchantResponse result) {
            // Runs on the UI thread. A null result leaves every view and mMerchantResponse
            // unchanged, so the favourite button stays inactive.
            if (result != null) {
                mMerchantResponse = result;
                favorite.setText(result.isHasFavorite() ? "已收藏" : "收藏厨房");
                mMerchant = result.getMerchant();
                mCommonTitleBar.setTitleTxt(mMerchant.getName());
                tags.setText(mMerchant.getTags());
                mImageLoader.displayImage(mMerchant.getHeadPic(), headPic, ImageOptions.getHeadImageOptions());
                // 实现轮播图的代码
                if (StringUtils.split(mMerchant.getPictures(), ",").length>0){
                    viewPager.setAdapter(new MyPagerAdapter(StringUtils.split(mMerchant.getPictures(), ",")));
                    // Keeps the indicator dots in step with the visible page.
                    viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                        @Override
                        public void onPageSelected(int position) {
                            ((MyPagerAdapter) viewPager.getAdapter()).setSelect(position);
                        }


                        @Override
                        public void onPageScrolled(int arg0, float arg1, int arg2) {

                        }

                        @Override
                        public void onPageScrollStateChanged(int arg0) {

                        }
                    });
                }
                discription.setText(mMerchant.getDescription());
                address.setText(mMerchant.getAddress());
                distance.setText("");
                // A zero count shows just the label; 5 comments shows 评论5.
                if (mMerchant.getCommentCount()==0){
                    commentCount.setText("评论");
                }else {
                    commentCount.setText("评论"+mMerchant.getCommentCount());
                }
                // The adapter currently shown receives data here. Adapters built on day switches
                // take mMerchantResponse at build time.
                ((ProductAdapter) mRecyclerView.getAdapter()).setMerchantResponse(mMerchantResponse);

            }
        }
    }

    private class FavoriteTask extends AsyncTask<Void, Void, FavoriteResult> {
        @Override
        protected FavoriteResult doInBackground(Void... voids) {
            return RPCUtil.getRpcProxy(FavoriteFacade.class).favorite(merchantID).getData();
        }

        @Override
        protected void onPostExecute(final FavoriteResult result) {
            // Updates the label and the shared flag only when the server reports the merchant as
            // favourited. mMerchantResponse is non-null here because the click that started this
            // task required it.
            if (result != null && result.isFavorited()) {
                favorite.setText("已收藏");
                mMerchantResponse.setHasFavorite(true);
            }
        }
    }

    private class CancelFavoriteTask extends AsyncTask<Void, Void, FavoriteResult> {
        @Override
        protected FavoriteResult doInBackground(Void... voids) {
            return RPCUtil.getRpcProxy(FavoriteFacade.class).cacelFavorite(merchantID).getData();
        }

        @Override
        protected void onPostExecute(final FavoriteResult result) {
            // Mirror of FavoriteTask: it applies only when the server reports the favourite
            // removed, so the next tap adds it again.
            if (result != null && !result.isFavorited()) {
                favorite.setText("收藏厨房");
                mMerchantResponse.setHasFavorite(false);
            }
        }
    }


}
