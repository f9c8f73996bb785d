/*
 * Holds one merchant row's views for MerchantAdapter. Its constructor fills every annotated field
 * from the inflated row, and onBindMerchantViewHolder then writes the product, merchant and
 * service-icon data into them.
 */
package com.nornelio.app.home.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.app.R;

public class MerchantViewHolder extends RecyclerView.ViewHolder {

    @InjectView(R.id.picture)
    public ImageView picture;

    @InjectView(R.id.product_name)
    public TextView product_name;

    @InjectView(R.id.product_price)
    public TextView product_price;

    @InjectView(R.id.headPic)
    public ImageView headPic;

    @InjectView(R.id.name)
    public TextView name;

    @InjectView(R.id.soldCount)
    public TextView soldCount;

    @InjectView(R.id.comment)
    public TextView comment;

    @InjectView(R.id.distance)
    public TextView distance;

    @InjectView(R.id.tags)
    public TextView tags;

    /**
     * The three service icons are package-private, unlike the other fields, so only code in this
     * package can reach them.
     */
    @InjectView(R.id.supportDelivery)
    ImageView supportDelivery;

    @InjectView(R.id.messHall)
    ImageView messHall;

    @InjectView(R.id.selfPickup)
    ImageView selfPickup;

    @InjectView(R.id.item_main)
    public View mainArea;

    public MerchantViewHolder(View view) {
        super(view);
        ButterKnife.inject(this, view);
    }
}
