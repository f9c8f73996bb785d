/*
 * Holds one POI row's views plus the fragment it belongs to; the constructor binds the three
 * annotated fields from itemView, so they are set once construction returns.
 */
package com.nornelio.app.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.app.R;

public class EnterPositionFragment$PoiViewHolder extends RecyclerView.ViewHolder {

    final EnterPositionFragment fragment;

    @InjectView(R.id.main_area)
    public View mainArea;

    @InjectView(R.id.address_first)
    public TextView addressFirst;

    @InjectView(R.id.address_second)
    public TextView addressSecond;

    public EnterPositionFragment$PoiViewHolder(EnterPositionFragment fragment, View itemView) {
        super(itemView);
        this.fragment = fragment;
        ButterKnife.inject(this, itemView);
    }
}
