/*
 * Holds the views of one product search result row. The constructor binds every annotated field
 * from the given item view once, so later binding needs no further lookups.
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

public class SearchMerOrProductActivity$ProductViewHolder extends RecyclerView.ViewHolder {
	@InjectView(R.id.product)
    ProductView mProductView;

    @InjectView(R.id.head_pic)
    ImageView mHeadPic;

    @InjectView(R.id.merchant_name)
    TextView mMerchantName;

    @InjectView(R.id.main_area)
    RelativeLayout mMainArea;

    @InjectView(R.id.rest_tags)
    View mRestTags;

    @InjectView(R.id.is_rest)
    TextView mIsRest;

    /**
     * This constructor is package-private, so only classes in this package can create rows.
     */
    SearchMerOrProductActivity$ProductViewHolder(View view) {
        super(view);
        ButterKnife.inject(this, view);
    }
    
}
