/*
 * Holds the seven views of an order row, which ButterKnife.inject fills from the annotated ids
 * during construction. The constructor also gives mainArea a click listener that opens
 * OrderDetailActivity with no extras; OrderAdapter.onBindViewHolder replaces it on each bind with
 * one that passes the order number.
 */
package com.nornelio.app.home.ui.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.app.R;
import com.nornelio.app.home.ui.activity.OrderDetailActivity;

public class OrderViewHolder extends RecyclerView.ViewHolder {
    
    @InjectView(R.id.main_area)
    public View mainArea;

    @InjectView(R.id.headPic)
    public ImageView headPic;

    @InjectView(R.id.createDate)
    public TextView createDate;

    @InjectView(R.id.merchantName)
    public TextView merchantName;

    @InjectView(R.id.oldaddress)
    public TextView totalQuantity;

    @InjectView(R.id.price)
    public TextView price;

    @InjectView(R.id.status)
    public TextView status;

    public OrderViewHolder(View view) {
        super(view);
        // inject must run before mainArea is used just below, or it would still be null.
        ButterKnife.inject(this,view);
        this.mainArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), OrderDetailActivity.class);
                v.getContext().startActivity(intent);
            }
        });
    }
}
