/*
 * Shows one merchant and its products in a RecyclerView backed by ProductHeadAdapter, with a cart
 * bar and a sticky copy of the today/tomorrow switch above the list. onCreate reads the ids from
 * the intent, builds the views, fetches the cart and calls loadMerchant, which queries the
 * merchant on a background thread and passes the result to the adapter. The header's views arrive
 * later through bindedHead, which is what makes this activity their click listener. Cart.eventId
 * is static and shared: onCreate sets it, loadMerchant reads it to pick the query, and finish
 * clears it.
 */
package com.nornelio.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.api.AbsBizCallback;
import com.nornelio.api.BizException;
import com.nornelio.api.facade.CartFacade;
import com.nornelio.api.facade.MerchantsFacade;
import com.nornelio.api.model.YamiLocation;
import com.nornelio.api.vo.Cart;
import com.nornelio.api.vo.Merchant;
import com.nornelio.api.vo.MerchantResponse;
import com.nornelio.api.vo.MerchantWechatPage;
import com.nornelio.api.vo.Product;
import com.nornelio.app.Account;
import com.nornelio.app.App;
import com.nornelio.app.R;
import com.nornelio.app.location.DistanceFormatter;
import com.nornelio.app.service.ServiceFactory;
import com.nornelio.app.ui.adapter.ProductHeadAdapter;
import com.nornelio.app.ui.adapter.ProductHeadAdapter.HeadHolder;
import com.nornelio.app.ui.view.CartBar;
import com.nornelio.app.ui.view.CartListener;
import com.nornelio.app.ui.view.SettlementView;
import com.nornelio.app.util.LoginNavigator;
import com.nornelio.app.util.Tracker;
import com.nornelio.common.ImageLoader;
import com.nornelio.common.basic.BaseActivity;
import com.nornelio.common.widget.CommonTitleBar;
import com.nornelio.common.widget.ImageViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家 NavTo 商家详情
 */
public class MerchantHeadActivity extends BaseActivity implements View.OnClickListener, CartListener
{

    @InjectView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    @InjectView(R.id.cart_bar)
    public CartBar mCartBar;

    @InjectView(R.id.titleView)
    CommonTitleBar mCommonTitleBar;

    @InjectView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @InjectView(R.id.today2)
    Button mToday2;

    @InjectView(R.id.tomorrow2)
    Button mTomorrow2;

    @InjectView(R.id.today_or_tomorrow2)
    LinearLayout mTodayOrTomorrow2;

    @InjectView(R.id.favorite)
    ImageView mFavorite;

    @InjectView(R.id.settlement)
    SettlementView mSettlement;

    ImageViewPager imageViewPager;

    ImageView headPic;

    TextView description;

    TextView nickName;

    TextView tags;//标签

    TextView address;

    TextView distance;

    View commentView;//商家评论跳转

    TextView commentCount;

    LinearLayout todayOrTomorrow;//今日 明天

    Button today;//今天

    Button tomorrow;//明天

    View descriptionArea;//商家简介跳转

    RatingBar star;//星级 x.x

    TextView starNum;//星级 x.x

    TextView businessHours;//营业时间

    ProductHeadAdapter adapter;

    /**
     * True while today's view is selected; the click handler keeps this flag, both switch pairs,
     * the cart bar and the adapter's price display in step.
     */
    public boolean isToday = true;

    /**
     * Refilled by loadMerchant's background work, and replaced only after a query returns.
     */
    private List<Product> products = new ArrayList<Product>();

    /**
     * merchant and merchantResponse stay null until a query succeeds; the click handler checks one
     * of them before using either.
     */
    Merchant merchant = null;

    MerchantResponse merchantResponse = null;

    /**
     * Set in onCreate when a nonzero product_id extra arrives.
     */
    boolean hasProductId = false;

    long merchantId;//merchant's id;

    long productId;//产品的id

    YamiLocation location;

    private RecyclerView.LayoutManager layoutManager;

    ImageLoader imageLoader;

    /**
     * Share page fetched on the first share tap and reused for every later tap.
     */
    MerchantWechatPage wechatPage;

    /**
     * Carries only merchant_id, so onCreate reads product_id and event_id as 0.
     */
    public static Intent createIntent(Context context, long merchantId)
    {
        Intent intent = new Intent(context, MerchantHeadActivity.class);
        intent.putExtra("merchant_id", merchantId);
        return intent;
    }

    /**
     * Adds product_id, so onCreate sets hasProductId.
     */
    public static Intent createIntentForProduct(Context context, long merchantId, long productId)
    {
        Intent intent = new Intent(context, MerchantHeadActivity.class);
        intent.putExtra("merchant_id", merchantId);
        intent.putExtra("product_id", productId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Tracker.onEvent("商户页面打开");
        setContentView(R.layout.activity_merchant_detail_1);
        ButterKnife.inject(this);
        merchantId = getIntent().getLongExtra("merchant_id", 0);
        productId = getIntent().getLongExtra("product_id", 0);
        // Cart.eventId is overwritten on every launch, so an intent without event_id, such as
        // those from the two factories above, clears any id left by an earlier screen.
        Cart.eventId = getIntent().getLongExtra("event_id", 0);//拼团活动id


        // Only an event launch also records the merchant in Cart.merId.
        if(getIntent().getLongExtra("event_id", 0) != 0)//不为0，则为拼团商品跳过来的
        {

            Cart.eventId = getIntent().getLongExtra("event_id", 0);//拼团活动id
            Cart.merId = merchantId;//记录商户信息
        }

        if (productId != 0)
        {
            hasProductId = true;
        }
        // initViews creates the adapter and the layout manager, which the scroll listener and the
        // cart callback below dereference, so it has to run first.
        initViews();
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                int firstPosition;
                // While the first item is fully visible the list counts as at the top (position
                // 0); otherwise the first partly visible position is used. Example: with the
                // header half off screen, the first completely visible item is 1 and the first
                // visible is 0, so the result is 0; once the header is gone, the first visible
                // item is 1, so the result is 1.
                if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() != 0)
                {
                    firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
                }
                else
                {
                    firstPosition = 0;
                }

                // Past the top, and only once the adapter holds a header, the sticky switch shows
                // if the adapter's showTodayOrTomorrow is set; at the top it stays hidden.
                if (adapter.holder != null && firstPosition > 0)
                {
                    mTodayOrTomorrow2.setVisibility(adapter.showTodayOrTomorrow ? View.VISIBLE : View.GONE);
                }
                else
                {
                    mTodayOrTomorrow2.setVisibility(View.GONE);
                }

                // The same test gives the title bar a solid background once the list is scrolled,
                // and leaves it transparent at the top.
                if (adapter.holder != null && firstPosition > 0)
                {
                    mCommonTitleBar.setBackgroundResource(R.color.normalCommonTitleBarBackground);
                }
                else
                {
                    mCommonTitleBar.setBackgroundResource(R.color.transparent);
                }
            }
        });

        imageLoader = ImageLoader.getInstance();
        // The fetched cart is given the adapter and handed to the cart bar; a failure only shows
        // its message.
        ServiceFactory.create(CartFacade.class).getCart(new AbsBizCallback<Cart>()
        {
            @Override
            protected void handle(Cart cart)
            {
                // A cart with no member or no merchant is tied to this page's merchant; a cart
                // that already holds both keeps its merchant id.
                if (0 == cart.getMemberId() || 0 == cart.getMerchantId())
                {
                    cart.setMerchantId(merchantId);
                }
                cart.setAdapter(adapter);
                mCartBar.setCart(cart);
            }

            @Override
            protected void handle(BizException ex)
            {
                toast(ex.getMessage());
            }
        });
        // The same loader runs again on pull-to-refresh.
        loadMerchant();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Redraws the list each time the page returns to the front; the adapter exists because
        // initViews ran in onCreate.
        adapter.refresh();

    }

    /**
     * 退出时清除拼团活动id
     */
    @Override
    public void finish()
    {
        // Resetting the static id on exit leaves Cart.eventId at 0 for whatever runs after this
        // page.
        if (Cart.eventId != 0)
        {
            Cart.eventId = 0;
        }
        super.finish();
    }

    @Override
    public void refreshProducts()
    {
        // CartListener callback; initViews registers this activity on the cart bar, so the cart
        // bar can ask for the list to be redrawn.
        adapter.refresh();
    }

    /**
     * 加载商家及商品数据
     */
    final void loadMerchant()
    {
        // The location is captured on the UI thread before the background query starts.
        location = DistanceFormatter.getInstance().getLocation();
        new AsyncTask<Void, Void, BizException>()
        {
            @Override
            protected BizException doInBackground(Void... params)
            {
                try
                {
                    // A nonzero static event id selects the event variant of the query for the
                    // same merchant.
                    if (Cart.eventId != 0)
                    {
                        merchantResponse = Account.api.queryMerchantLuckboy(merchantId, Cart.eventId);
                    }
                    else
                    {
                        merchantResponse = Account.api.queryMerchant(merchantId);
                    }

                    merchant = merchantResponse.getMerchant();
                    List<Product> tmpProducts = merchantResponse.getProducts();

                    // The list is emptied only after the query has returned, so a failed query
                    // leaves the earlier products in place.
                    products.clear();
                    products.addAll(tmpProducts);
                }
                catch (BizException e)
                {
                    // The exception is passed to onPostExecute, which runs on the UI thread and
                    // can show it.
                    return e;
                }
                return null;
            }

            @Override
            protected void onPostExecute(BizException ex)
            {
                // Ends the pull-to-refresh spinner whether or not the query succeeded.
                mSwipeRefreshLayout.setRefreshing(false);
                // After a failed refresh, merchant still holds the earlier result, so the adapter
                // is given that merchant again.
                if (merchant != null)
                {
                    adapter.setMerchant(merchant);
                }
                if (ex == null)
                {
                    adapter.setMerchantResponse(merchantResponse);
                    adapter.refresh();
                }
                else
                {
                    toast(ex.getMessage(), Toast.LENGTH_LONG);
                }
            }
        }.execute();
    }

    /**
     * Receives the header row's views from its holder and caches them. bindClickListeners
     * dereferences several of them, so it runs here rather than in onCreate, and the sticky
     * buttons and the favorite icon get their listeners only at this point.
     */
    public void bindedHead(HeadHolder headHolder)
    {
        imageViewPager = headHolder.imageViewPager;
        headPic = headHolder.headPic;
        description = headHolder.description;
        tags = headHolder.tags;
        address = headHolder.address;
        distance = headHolder.distance;
        commentView = headHolder.commentView;
        commentCount = headHolder.commentCount;
        todayOrTomorrow = headHolder.todayOrTomorrow;
        today = headHolder.today;
        tomorrow = headHolder.tomorrow;
        descriptionArea = headHolder.descriptionArea;
        nickName = headHolder.nickName;
        star = headHolder.star;
        starNum = headHolder.starNum;
        businessHours = headHolder.businessHours;
        bindClickListeners();
    }

    private void initViews()
    {
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // A pull narrows the spinner to one color and reruns loadMerchant, whose onPostExecute
        // stops the spinner.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light);// 设置刷新圈的颜色
                loadMerchant();
            }
        });

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setVerticalScrollBarEnabled(false);
        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);

        // The adapter starts with null and the current day choice, and gets a reference to this
        // activity; its data arrives later from loadMerchant.
        adapter = new ProductHeadAdapter(null, isToday);
        mRecyclerView.setAdapter(adapter);
        adapter.setActivity(this);
        mCartBar.setSettlementView(mSettlement);
        mCartBar.setCartListener(this);
    }


    /**
     * Requires bindedHead to have filled today, tomorrow, descriptionArea and commentView; called
     * before that, it would dereference null fields.
     */
    private void bindClickListeners()
    {
        today.setOnClickListener(this);
        tomorrow.setOnClickListener(this);
        descriptionArea.setOnClickListener(this);
        commentView.setOnClickListener(this);
        titleBar.setRightBtnOnclickListener(this);
        mToday2.setOnClickListener(this);
        mTomorrow2.setOnClickListener(this);
        mFavorite.setOnClickListener(this);
    }


    @Override
    public void onClick(View view)
    {
        // One handler serves both switch pairs, the favorite icon, the comment and description
        // areas, and a share case.
        switch (view.getId())
        {
            case R.id.today:
            case R.id.today2:
                // Switching is a no-op when the tapped day is already selected.
                if (!isToday)
                {
                    isToday = true;
                    mCartBar.setIsToday(isToday);
                    today.setBackgroundResource(R.drawable.bg_btn_switch_left_on);
                    today.setTextColor(getResources().getColor(R.color.white));
                    tomorrow.setBackgroundResource(R.drawable.bg_btn_switch_right_off);
                    tomorrow.setTextColor(getResources().getColor(R.color.almond));

                    mToday2.setBackgroundResource(R.drawable.bg_btn_switch_left_on);
                    mToday2.setTextColor(getResources().getColor(R.color.white));
                    mTomorrow2.setBackgroundResource(R.drawable.bg_btn_switch_right_off);
                    mTomorrow2.setTextColor(getResources().getColor(R.color.almond));
                    adapter.setShowPrice(isToday);
                }
                break;
            case R.id.tomorrow:
            case R.id.tomorrow2:
                // Example: isToday is true and tomorrow2 is tapped, so isToday becomes false. Both
                // tomorrow buttons get the right-on background with white text, and both today
                // buttons get the left-off background with almond text, so the header and the
                // sticky copy match.
                if (isToday)
                {
                    isToday = false;
                    mCartBar.setIsToday(isToday);
                    today.setBackgroundResource(R.drawable.bg_btn_switch_left_off);
                    today.setTextColor(getResources().getColor(R.color.almond));
                    tomorrow.setBackgroundResource(R.drawable.bg_btn_switch_right_on);
                    tomorrow.setTextColor(getResources().getColor(R.color.white));

                    mToday2.setBackgroundResource(R.drawable.bg_btn_switch_left_off);
                    mToday2.setTextColor(getResources().getColor(R.color.almond));
                    mTomorrow2.setBackgroundResource(R.drawable.bg_btn_switch_right_on);
                    mTomorrow2.setTextColor(getResources().getColor(R.color.white));
                    adapter.setShowPrice(isToday);
                }
                break;
            case R.id.favorite:
                // Without login, the tap only opens the login screen; with login but before the
                // merchant has loaded, merchantResponse is null and nothing happens.
                if (!App.getInstance().getAccount().isLogin())
                {
                    LoginNavigator.toLogin(this);
                }
                else if (merchantResponse != null)
                {
                    // The stored flag picks the direction: a merchant not yet favorited is added,
                    // and a favorited one is removed.
                    if (!merchantResponse.isHasFavorite())
                    {
                        new AsyncTask<Void, Void, Boolean>()
                        {

                            @Override
                            protected Boolean doInBackground(Void... params)
                            {
                                try
                                {
                                    Account.api.favoriteMerchant(merchantId);
                                    // The flag flips only after the call returns without
                                    // exception, so a failed call keeps the current direction and
                                    // shows an error toast.
                                    merchantResponse.setHasFavorite(true);
                                }
                                catch (BizException e)
                                {
                                    return false;
                                }
                                return true;
                            }

                            @Override
                            protected void onPostExecute(Boolean aBoolean)
                            {
                                if (aBoolean)
                                {
                                    mFavorite.setImageResource(R.drawable.collect_pink);
                                    toast("商家收藏成功!");
                                }
                                else
                                {
                                    toast(getString(R.string.net_error));
                                }
                            }
                        }.execute();
                    }
                    else
                    {
                        new AsyncTask<Void, Void, Boolean>()
                        {

                            @Override
                            protected Boolean doInBackground(Void... params)
                            {
                                try
                                {
                                    Account.api.deleteFavoriteMerchant(merchantId);
                                    merchantResponse.setHasFavorite(false);
                                }
                                catch (BizException e)
                                {
                                    return false;
                                }
                                return true;
                            }

                            @Override
                            protected void onPostExecute(Boolean aBoolean)
                            {
                                if (aBoolean)
                                {
                                    mFavorite.setImageResource(R.drawable.collect_white);
                                    toast("商家取消收藏!");
                                }
                                else
                                {
                                    toast(getString(R.string.net_error));
                                }
                            }
                        }.execute();
                    }
                }
                break;
            case R.id.comment_view:
                // The comment and description screens open only after a query has filled merchant;
                // description_area passes the whole response, which is set in the same step.
                if (merchant != null)
                {
                    startActivity(CommentsActivity.newIntent(this, merchant.getRid()));
                }
                break;
            case R.id.description_area:
                if (merchant != null)
                {
                    MerchantIntroActivity.open(this, merchantResponse);
                }
                break;
            case R.id.title_right_btn2:
                // The share page is fetched once per activity. A null result caches nothing, so
                // the next tap fetches again, and a failure shows its message appended to the
                // network-error text.
                if (wechatPage == null)
                {
                    final AbsBizCallback<MerchantWechatPage> callback = new AbsBizCallback<MerchantWechatPage>()
                    {
                        @Override
                        protected void handle(MerchantWechatPage obj)
                        {
                            if (null != obj)
                            {
                                wechatPage = obj;
                                wechatPage.share(MerchantHeadActivity.this);
                            }
                        }

                        @Override
                        protected void handle(BizException ex)
                        {
                            toast(getString(R.string.net_error) + "[" + ex.getMessage() + "]");
                        }
                    };
                    ServiceFactory.create(MerchantsFacade.class).shareMerchant(merchantId, callback);
                }
                else
                {
                    // Later taps reuse the cached page without a new request.
                    wechatPage.share(MerchantHeadActivity.this);
                }
                break;
        }
    }
}
