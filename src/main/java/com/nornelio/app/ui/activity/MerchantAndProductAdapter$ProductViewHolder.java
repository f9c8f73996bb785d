/*
 * Holds one dish row of the search results: the dish view, the merchant's avatar, name and rest
 * status, a tag view shown for far merchants, and the clickable main area. ButterKnife binds these
 * fields from itemView in the constructor, and bindProductViewHolder fills them.
 */
package com.nornelio.app.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.app.R;
import com.nornelio.app.ui.view.ProductView;

class MerchantAndProductAdapter$ProductViewHolder extends RecyclerView.ViewHolder {
    @InjectView(R.id.product) ProductView mProductView;
    @InjectView(R.id.img_header) ImageView mHeadPic;
    @InjectView(R.id.tv_chef) TextView mMerchantName;
    @InjectView(R.id.rl_main_area) RelativeLayout mMainArea;
    @InjectView(R.id.device_tag) View mRestTags;
    @InjectView(R.id.txt_is_rest) TextView mIsRest;
    final MerchantAndProductAdapter adapter;

    MerchantAndProductAdapter$ProductViewHolder(MerchantAndProductAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        ButterKnife.inject(this, itemView);
    }
}
