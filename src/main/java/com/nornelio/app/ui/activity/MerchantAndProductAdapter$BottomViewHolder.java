/*
 * Holds the footer row of the search results, a single outRange text that the adapter fills with
 * the count of out-of-range kitchens or dishes and makes clickable.
 */
package com.nornelio.app.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.app.R;

class MerchantAndProductAdapter$BottomViewHolder extends RecyclerView.ViewHolder {
    @InjectView(R.id.out_range) TextView outRange;
    final MerchantAndProductAdapter adapter;

    MerchantAndProductAdapter$BottomViewHolder(MerchantAndProductAdapter adapter, View convertView) {
        super(convertView);
        this.adapter = adapter;
        ButterKnife.inject(this, convertView);
    }
}
