/*
 * Feeds a RecyclerView with one header row followed by one row per MerchantResponse, so adapter
 * position p shows list index p-1. The header appears only when the remote config parameter
 * "isEnabled" equals "1". It is a banner pager built from the JSON in the "banner" parameter. A
 * Handler stored on the holder advances it every 8000 ms, restarts that wait on each page change
 * and pauses it while the header is detached. Merchant rows show the main or first product and the
 * merchant's details and service icons, and tapping one starts MerchantHeadActivity. Rows play
 * item_bottom_in the first time their index is bound.
 */
package com.nornelio.app.home.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.umeng.analytics.MobclickAgent;
import com.nornelio.api.response.Banner;
import com.nornelio.api.vo.Merchant;
import com.nornelio.api.vo.MerchantResponse;
import com.nornelio.api.vo.Product;
import com.nornelio.app.R;
import com.nornelio.app.common.WebViewActivity;
import com.nornelio.app.home.ui.activity.MerchantHeadActivity;
import com.nornelio.app.home.ui.fragment.ChooseFragment;
import com.nornelio.app.home.util.ImageLoader;
import com.nornelio.app.home.util.ImageOptions;
import com.nornelio.app.home.util.LocationUtils;
import com.nornelio.common.DeviceInfo;
import com.nornelio.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MerchantAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String MERCHANT_ID = "merchant_id";
    /**
     * Highest merchant index already animated; it starts at -1 so index 0 animates. It is never
     * reset, not even by setMerchants, so each index animates at most once for this adapter.
     */
    private int lastPosition = -1;
    /**
     * Starts empty; setMerchants may replace it with null, which getItemCount treats as a
     * header-only list.
     */
    private List<MerchantResponse> merchants = new ArrayList<MerchantResponse>();
    private ImageLoader imageLoader;
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Optional and null with the two-argument constructor; when set, its swipe-refresh layout is
     * switched off while the banner is being dragged.
     */
    private ChooseFragment mChooseFragment;
    public MerchantAdapter(Context mContext, ImageLoader imageLoader) {
        mInflater = LayoutInflater.from(mContext);
        this.imageLoader = imageLoader;
        this.mContext = mContext;
    }

    public MerchantAdapter(Context mContext, ImageLoader imageLoader,ChooseFragment mChooseFragment) {
        mInflater = LayoutInflater.from(mContext);
        this.imageLoader = imageLoader;
        this.mContext = mContext;
        this.mChooseFragment = mChooseFragment;
    }

    /**
     * Keeps the caller's list object itself and does not notify the adapter, so the caller must
     * trigger the refresh.
     */
    public void setMerchants(List<MerchantResponse> merchants) {
        this.merchants = merchants;
    }

    private static final int TYPE_HEADER = 0;  //说明是带有Header的
    private static final int TYPE_ITEM = 1;  //说明是不带有header和footer的

    @Override
    public int getItemViewType(int position) {
        return isPositionHeader(position) ? TYPE_HEADER : TYPE_ITEM;
    }
    /**
     * Only position 0 is the header; every later position is a merchant row.
     */
    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    /**{@inheritDoc}*/
    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes whenever rows shift.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType==TYPE_ITEM) {//通常情况下
            holder = new MerchantViewHolder(mInflater.inflate(R.layout.item_merchant_detail, parent, false));
        } else if (viewType == TYPE_HEADER) {//HeaderView的情况
            // Any value other than "1" gives an empty layout_null placeholder instead, which still
            // fills position 0 and keeps merchant rows at index p-1.
            if(StringUtils.equals(MobclickAgent.getConfigParams(mContext, "isEnabled"), "1"))
                holder = new HeadViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_merchants_head,parent,false));
            else
                holder = new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_null,parent,false)) {
                };
        } else {
            // Not reached through getItemViewType, which returns only TYPE_HEADER or TYPE_ITEM.
            throw new RuntimeException("there is no type that matches the type "
                    + viewType + " + make sure your using types correctly");
        }
        return holder;
    }

    /**{@inheritDoc}**/
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Merchant rows are shifted by one for the header: position 3 binds merchants.get(2). The
        // placeholder header matches neither branch and binds nothing.
        if (holder instanceof MerchantViewHolder) {
            onBindMerchantViewHolder((MerchantViewHolder) holder,position-1);
        }else if(holder instanceof HeadViewHolder){
            onBindHeadViewHolder((HeadViewHolder) holder);
        }
    }

    private void onBindHeadViewHolder(final HeadViewHolder holder) {
        // The banner JSON is parsed again from remote config on every header bind; when parsing
        // gives null, the header keeps its inflated state and no timer starts.
        String banner_str = MobclickAgent.getConfigParams(mContext, "banner");
        List<Banner> banners = JSON.parseArray(banner_str, Banner.class);
        if (banners != null) {
            holder.mainArea.setVisibility(View.VISIBLE);
            // Cancels the earlier handler's pending advance so a rebind doesn't leave two timers
            // running on the same pager.
            if (holder.bannerHandler != null) holder.bannerHandler.removeCallbacksAndMessages(null);
            final Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    int length = holder.viewPager.getAdapter().getCount();
                    // Each tick moves one page forward and wraps after the last one: with 3
                    // banners, page 0 goes to 1, 1 goes to 2, and 2 goes back to 0.
                    if ((holder.viewPager.getCurrentItem() + 1) >= holder.viewPager.getAdapter().getCount())
                        holder.viewPager.setCurrentItem(0, true);
                    else
                        /**
                         * 当前的页面为非最后一页时，可以继续翻页，不影响
                         */
                        holder.viewPager.setCurrentItem(holder.viewPager.getCurrentItem() + 1, true);
                }
            };

            // Kept on the holder so the attach/detach listener and the next bind can stop or
            // restart this same handler.
            holder.bannerHandler = handler;
            // Creating the pager adapter also rebuilds the dot indicators in radioGroup, with the
            // first dot selected.
            holder.viewPager.setAdapter(new MyPagerAdapter(banners, holder.radioGroup));
            holder.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i2) {
                }

                @Override
                public void onPageSelected(int i) {
                    ((MyPagerAdapter) holder.viewPager.getAdapter()).setSelect(i);
                    // This keeps the loop running: each tick changes the page, the change fires
                    // this callback, and the callback schedules the next tick. Removing the
                    // pending message first restarts the full 8000 ms wait after a manual swipe
                    // too.
                    handler.removeMessages(1);
                    handler.sendEmptyMessageDelayed(1, 8000);
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                    // Swipe-to-refresh is off while the banner is dragged and back on once
                    // scrolling is idle; settling leaves it unchanged.
                    if (MerchantAdapter.this.mChooseFragment != null) {
                        switch (i) {
                            case ViewPager.SCROLL_STATE_IDLE:
                                MerchantAdapter.this.mChooseFragment.getmSwipeRefreshLayout().setEnabled(true);
                                break;
                            case ViewPager.SCROLL_STATE_DRAGGING:
                                MerchantAdapter.this.mChooseFragment.getmSwipeRefreshLayout().setEnabled(false);
                                break;
                            case ViewPager.SCROLL_STATE_SETTLING:
                                break;
                        }
                    }
                }
            });
            // Starts the loop; later ticks are scheduled from onPageSelected.
            handler.sendEmptyMessageDelayed(1, 8000);

        }
    }

    /**
     * position is already the merchant index, one less than the adapter position.
     */
    public void onBindMerchantViewHolder(MerchantViewHolder holder, int position) {
        MerchantResponse merchantResponse = merchants.get(position);
        final Merchant merchant = merchantResponse.getMerchant();

        // Prefers the first product flagged main and falls back to the first product in the list.
        // With no products, both texts are cleared and the picture is loaded with a null URL, so a
        // recycled row drops the previous product.
        if(merchantResponse.getProducts()!=null&&merchantResponse.getProducts().size()>0){
            Product product = merchantResponse.getProducts().get(0);
            for(Product pro:merchantResponse.getProducts()){
                if(pro.isMain()){
                    product = pro;
                    break;
                }
            }
            holder.product_name.setText(product.getName());
            holder.product_price.setText(product.getPrice() + "");
            // Only the first comma-separated entry is displayed; for example "a.jpg,b.jpg" shows
            // a.jpg.
            if(StringUtils.split(product.getPictures(), ",").length>0){
                imageLoader.displayImage(StringUtils.split(product.getPictures(), ",")[0], holder.picture, ImageOptions.getProductImageOptions());
            }else{
                imageLoader.displayImage(null, holder.picture, ImageOptions.getProductImageOptions());
            }
        }else{
            holder.product_name.setText("");
            holder.product_price.setText("");
            imageLoader.displayImage(null, holder.picture, ImageOptions.getProductImageOptions());
        }


        // With a null merchant, the name, icons, distance and click listener keep whatever this
        // recycled holder showed last, and the row is not animated.
        if(merchant!=null) {
            holder.name.setText(merchantResponse.getMerchant().getName());
            imageLoader.displayImage(merchant.getHeadPic(), holder.headPic, ImageOptions.getHeadImageOptions(), 1);

            holder.picture.setVisibility(View.VISIBLE);
            // The picture height is set to the screen width on every bind.
            holder.picture.getLayoutParams().height = DeviceInfo.getInstance().getmScreenWidth();
            holder.name.setText(merchant.getName());
            // A null sold count shows as 0 through integerToString.
            holder.soldCount.setText(integerToString(merchant.getSoldCount()) + "人尝过");
            holder.comment.setText(merchant.getComment());

            // Each service icon is set for both states, so a recycled row drops its earlier
            // merchant's icons.
            holder.messHall.setImageResource(merchant.isMessHall() ? R.color.green : R.drawable.takemeal_homen3x);
            holder.supportDelivery.setImageResource(merchant.isSupportDelivery() ? R.color.green : R.drawable.takemeal_distn3x);
            holder.selfPickup.setImageResource(merchant.isSelfPickup() ? R.color.green : R.drawable.takemeal_getn2x);

            holder.distance.setText(LocationUtils.getDistanceString(merchant.getDistance()));
            holder.tags.setText(merchant.getTags());
            holder.mainArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener captures this bind's merchant, so a recycled row opens the
                    // merchant it currently shows.
                    view.getContext().startActivity(MerchantHeadActivity.getIntent(view.getContext(), merchant.getRid()));
                }
            });
            // Animation is keyed by merchant index, not adapter position.
            setAnimation(holder.mainArea, position);
        }
    }

    /**{@inheritDoc}*/
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Only merchant rows animate, so only they need a running slide-in stopped when they leave
        // the window.
        if (holder instanceof MerchantViewHolder)
            ((MerchantViewHolder)holder).mainArea.clearAnimation();
    }

    /**{@inheritDoc}*/
    @Override
    public int getItemCount() {
        // Adds one for the header; a null list still yields 1, so position 0 always exists.
        return merchants!=null?merchants.size()+1:1;
    }
    /**
     * Here is the key method to apply the animation
     */
    private void setAnimation(View viewToAnimate, int position)
    {
        // Only an index past the highest one animated so far starts the animation: after reaching
        // index 5, scrolling back to index 2 shows none.
        if (position > lastPosition)
        {
            Animation animation = AnimationUtils.loadAnimation(viewToAnimate.getContext(), R.anim.item_bottom_in);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    public static String integerToString(Integer integer) {
        // null shows as "0" rather than "null".
        return integer != null ? integer.toString() : "0";
    }

    /**
     * bannerHandler stays null until the first bind that parses a non-null banner list.
     */
    class HeadViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.viewPager)
        public ViewPager viewPager;

        @InjectView(R.id.radioGroup)
        public LinearLayout radioGroup;

        @InjectView(R.id.main_area)
        public View mainArea;

        Handler bannerHandler;

        public HeadViewHolder(final View view) {
            super(view);
            ButterKnife.inject(this, view);
            // Pauses the auto-advance while the header is off screen and restarts it with a full
            // 8000 ms delay when it returns; before any banner bind the handler is null and
            // nothing happens.
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (bannerHandler != null) {
                        bannerHandler.removeMessages(1);
                        bannerHandler.sendEmptyMessageDelayed(1, 8000);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (bannerHandler != null) bannerHandler.removeMessages(1);
                }
            });
        }
    }

    /**
     * Pages one ImageView per banner and keeps one dot per page in the given LinearLayout; count
     * is fixed when the adapter is built.
     */
    class MyPagerAdapter extends PagerAdapter {

        /**
         * Holds dots, not pages: entry j is the indicator for page j.
         */
        List<ImageView> imageViewList = new ArrayList<>();
        int count;
        List<Banner> banners;
        LinearLayout linearLayout;

        public MyPagerAdapter(List<Banner> banners, LinearLayout linearLayout) {
            // banners must be non-null; onBindHeadViewHolder checks this before constructing.
            count = banners.size();
            this.banners = banners;
            this.linearLayout = linearLayout;
            setRadioGroup();
        }

        /**
         * Marks only dot i as selected; the selector background draws both states. An i at or past
         * count selects no dot.
         */
        public void setSelect(int i) {
            for (int j = 0; j < count; j++)
            {
                if (j == i) {
                    imageViewList.get(j).setSelected(true);
                } else {
                    imageViewList.get(j).setSelected(false);
                }
            }
        }

        public void setRadioGroup() {
            // Removes dots left by an earlier adapter on this layout, so a rebind doesn't stack
            // extra indicators.
            linearLayout.removeAllViews();
            for (int j = 0; j < count; j++)
            {
                ImageView tempButton = new ImageView(linearLayout.getContext());
                /**
                 *   一种很巧妙的方法，selector来画圆点
                 */
                tempButton.setBackgroundResource(R.drawable.radio_button_select);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                tempButton.setPadding(0,0,15,0);
                layoutParams.setMargins(10, 20, 10, 0);
                linearLayout.addView(tempButton, layoutParams);
                // Dot 0 starts selected to match the pager's first page.
                if (j == 0)
                {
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
        public boolean isViewFromObject(View view, Object o) {
            // Each page's key object is the ImageView that instantiateItem returns.
            return o == view;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "Item " + (position + 1);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(imageView);
            // Loads through ImageLoader.getInstance(), not the adapter's imageLoader field.
            ImageLoader.getInstance().displayImage(banners.get(position).getImage(),
                    imageView, ImageOptions.getProductImageOptions());
            // A banner without a URL gets no click listener, so tapping it does nothing.
            if(banners.get(position).getUrl()!=null) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebViewActivity.startActivity(mContext , "丫米厨房",
                                banners.get(position).getUrl());
                    }
                });
            }
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The pager calls instantiateItem again when this page comes back into range.
            container.removeView((View) object);
        }
    }
}
