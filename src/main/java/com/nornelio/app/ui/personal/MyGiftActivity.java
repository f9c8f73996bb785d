/*
 * Shows gift vouchers as tabbed pages: onCreate inflates the tab layout, binds the views, then
 * gives the ViewPager a GiftPagerAdapter and links the tab strip to the pager. GiftAdapter renders
 * a list of gifts in a RecyclerView. Its constructor flag fixes each instance to usable or expired
 * gifts, and that flag drives the status text, its color and whether rows are enabled. GiftVH
 * holds one row's views and binds them when the holder is created.
 */
package com.nornelio.app.ui.personal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.api.vo.Gift;
import com.nornelio.app.R;
import com.nornelio.app.common.ListUtils;
import com.nornelio.common.basic.BaseFragmentActivity;
import com.nornelio.app.home.ui.view.SlidingTabLayout;
import com.nornelio.common.util.DateUtil;

import java.util.List;

public class MyGiftActivity extends BaseFragmentActivity {
    
    @InjectView(R.id.sliding_tabs)
    SlidingTabLayout mSlidingTabs;
    @InjectView(R.id.view_pager)
    ViewPager mViewPager;
    
    /**
     * PocketActivity opens this screen through this intent, which carries no extras.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, MyGiftActivity.class);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_tab);
        // Injection must follow setContentView because the views are looked up in the inflated
        // layout; setupViewPager then needs both fields to be non-null.
        ButterKnife.inject(this);
        setupViewPager();
    }
    
    private void setupViewPager() {
        mViewPager.setAdapter(new GiftPagerAdapter(this, getSupportFragmentManager()));
        mSlidingTabs.setViewPager(mViewPager);
    }

    public static class GiftAdapter extends RecyclerView.Adapter<GiftAdapter.GiftVH> {
        private List<Gift> gifts;
        /**
         * Set once in the constructor: true shows each gift by its status, false shows every row
         * as expired and disabled.
         */
        private boolean available;
        Activity activity;
    
        public GiftAdapter(Activity activity, boolean available) {
            this.available = available;
            this.activity = activity;
        }
    
        /**
         * Appends a batch of gifts. The first call keeps the passed list itself as the backing
         * store, so later calls add into that same list object.
         */
        public void addGifts(List<Gift> data) {
            if (gifts != null) {
                gifts.addAll(data);
            } else {
                gifts = data;
            }
            notifyDataSetChanged();
        }
    
        /**
         * Replaces the whole list by reference and redraws every row.
         */
        public void setGifts(List<Gift> gifts) {
            this.gifts = gifts;
            notifyDataSetChanged();
        }
    
        @Override
        public GiftVH
            onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift,
                    parent, false);
            return new GiftVH(itemView);
        }
    
        @Override
        public void onBindViewHolder(GiftVH holder,
            int position) {
            // Every view below is set on every bind, empty defaults included, because holders are
            // recycled and would otherwise keep a previous gift's values.
            final Gift gift = gifts.get(position);
            holder.mCode.setText(gift.getCode());
            holder.mName.setText(gift.getName());
            // Joins the formatted getTime() values of the available and expiry dates with fixed
            // label text, giving one validity line.
            holder.mDate.setText(DateUtil.dateFormat1(gift.getAvailableDate()
                .getTime())
                + "至"
                + DateUtil.dateFormat1(gift.getExpireDate().getTime()) + "有效");
        
            // Types 2 and 3 each choose a label and an icon. Any other type clears both;
            // setImageResource(0) leaves the image empty.
            switch (gift.getType()) {
                case 2:// 电子礼品券
                    holder.mPropertyName.setText("电子礼品券");
                    holder.mTypeIV.setImageResource(R.drawable.ic_electron_gift);
                    break;
                case 3:// 实体礼品券
                    holder.mPropertyName.setText("实体礼品券");
                    holder.mTypeIV.setImageResource(R.drawable.ic_entity_gift);
                    break;
                default:
                    holder.mPropertyName.setText("");
                    holder.mTypeIV.setImageResource(0);
                    break;
            }
        
            Resources resources = holder.mState.getResources();
            if (available) {
                // Black is set first as the default. Without it, a recycled row that last showed
                // status 0 in orange would keep orange for status 1, 2 or any other status.
                holder.mState.setTextColor(resources
                    .getColorStateList(R.color.color_select_main_black));
                // Status 0 is the only case that overrides the color, switching it to orange.
                switch (gift.getStatus()) {
                    case 0:
                        holder.mState.setText("可兑换");
                        holder.mState.setTextColor(resources
                            .getColorStateList(R.color.color_select_main_orange));
                        break;
                    case 1:
                        holder.mState.setText("已兑换");
                        break;
                    case 2:
                        holder.mState.setText("已发货");
                        break;
                    default:
                        holder.mState.setText("");
                        break;
                }
            } else {
                holder.mState.setTextColor(resources
                    .getColorStateList(R.color.color_select_main_black));
                holder.mState.setText("已过期");
            }
        
            // Rows of an expired list are disabled. Each bind still attaches a fresh listener that
            // holds this adapter and the bound gift.
            holder.itemView.setEnabled(available);
            holder.itemView.setOnClickListener(new GiftClickListener(this, gift));
        }
    
        @Override
        public int getItemCount() {
            return ListUtils.getSize(gifts);
        }

        public static class GiftVH extends RecyclerView.ViewHolder {
    
            @InjectView(R.id.type_iv)
            ImageView mTypeIV;
            @InjectView(R.id.property_name)
            TextView mPropertyName;
            @InjectView(R.id.name)
            TextView mName;
            @InjectView(R.id.code)
            TextView mCode;
            @InjectView(R.id.date)
            TextView mDate;
            @InjectView(R.id.state)
            TextView mState;
            @InjectView(R.id.main_area)
            RelativeLayout mMainArea;
    
            public GiftVH(View itemView) {
                super(itemView);
                ButterKnife.inject(this, itemView);
            }
        }
    }
}
