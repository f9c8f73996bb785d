/*
 * Holds one merchant row of the search results; bindMerchantViewHolder passes a Merchant to its
 * MerchantView and sets that view's click listener.
 */
package com.nornelio.app.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.app.R;
import com.nornelio.app.ui.view.MerchantView;

class MerchantAndProductAdapter$MerchantSerachVH extends RecyclerView.ViewHolder {
    @InjectView(R.id.merchant) MerchantView merchant;
    final MerchantAndProductAdapter adapter;

    MerchantAndProductAdapter$MerchantSerachVH(MerchantAndProductAdapter adapter, View convertView) {
        super(convertView);
        this.adapter = adapter;
        ButterKnife.inject(this, convertView);
    }
}
