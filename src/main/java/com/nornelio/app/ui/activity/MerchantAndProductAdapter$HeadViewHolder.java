/*
 * Holds a section header row of the search results; the adapter sets mHeadTitle to the kitchens
 * title for type 2 and to the food title for type 4.
 */
package com.nornelio.app.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.app.R;

class MerchantAndProductAdapter$HeadViewHolder extends RecyclerView.ViewHolder {
    @InjectView(R.id.tv_head_title) TextView mHeadTitle;
    final MerchantAndProductAdapter adapter;

    MerchantAndProductAdapter$HeadViewHolder(MerchantAndProductAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        ButterKnife.inject(this, view);
    }
}
