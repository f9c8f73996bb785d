/*
 * RecyclerView holder for one order row: the constructor fills its public view fields through
 * ButterKnife and makes mainArea clickable, leaving the adapter to set the text and images.
 */
package com.nornelio.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.app.R;

public class OrderViewHolder extends RecyclerView.ViewHolder {

	@InjectView(R.id.createDate)
	public TextView createDate;

    @InjectView(R.id.headPic)
    public ImageView headPic;

	@InjectView(R.id.merchantName)
	public TextView merchantName;

	@InjectView(R.id.totalQuantity)
	public TextView totalQuantity;

	@InjectView(R.id.price)
	public TextView price;

	@InjectView(R.id.status)
	public TextView status;

    @InjectView(R.id.dots)
    public ImageView mDots;

    @InjectView(R.id.ivTasteTag)
    public ImageView mIvTasteTag;

    @InjectView(R.id.mainArea)
    public View mainArea;


    public OrderViewHolder(View itemView) {
		super(itemView);
		// Must run before the next line, since mainArea stays null until the injector has filled
		// it; the click listener is given this holder.
		ButterKnife.inject(this, itemView);
		mainArea.setOnClickListener(new OrderClickListener(this));

	}
}
