/*
 * Holds one favorite row and routes its two clickable areas to a FavoriteActionListener. The
 * constructor injects the views first, because the click registrations that follow need mainArea
 * and favStatus to be set. onClick then dispatches by view id.
 */
package com.nornelio.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.app.R;

public class FavoriteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
	@InjectView(R.id.main_area)
	public View mainArea;
	@InjectView(R.id.head_pic)
	ImageView headPic;
	@InjectView(R.id.merchant_name)
	TextView merchantName;
	@InjectView(2131558798)
	TextView tag;
	@InjectView(R.id.bt_fav_cancel)
	Button favStatus;

	FavoriteActionListener listener;
	
	public FavoriteViewHolder(View view) {
		super(view);
		ButterKnife.inject(this, view);
		mainArea.setOnClickListener(this);
		favStatus.setOnClickListener(this);
	}

	public void setListener(FavoriteActionListener listener) {
		this.listener = listener;
	}


	@Override
	public void onClick(View v) {
		// Without a listener, clicks are ignored. setListener may be called any time after
		// construction, and the next click uses it.
		if(listener != null) {
			switch(v.getId()) {
			case R.id.main_area:
				listener.onMainAreaClick(v);
				break;
			case R.id.bt_fav_cancel:
				// Only mainArea and favStatus are registered, so a click with this id comes from
				// favStatus, which is declared as a Button.
				listener.onFavStatusClick((Button)v);
				break;
			default:
				break;
			}
		}
	}

}
