/*
 * Pull-to-refresh list of coupons of one kind, chosen by couponType. The constructor inflates the
 * layout and calls setupViews, which binds the SuperRecyclerView, takes its SwipeRefreshLayout and
 * registers this view as that layout's refresh listener, then starts the first load and sets the
 * empty-list message. The first load and each pull both start a new LoadCouponsTask for this view.
 */
package com.nornelio.app.ui.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.app.R;
import com.nornelio.common.widget.SuperRecyclerView;

public class CouponListView extends RelativeLayout implements
		OnRefreshListener {

	@InjectView(R.id.recycler_view)
	SuperRecyclerView mRecyclerView;

	SwipeRefreshLayout swipeRefresh;
	
	
	int couponType = 0;//0--default,1-可用，2-历史
	
	private Context context;
	
	/**
	 * This is the only constructor, so the view is built in code rather than inflated from XML.
	 */
	public CouponListView(Context context,int couponType) {
		super(context);
		this.context = context;
		this.couponType = couponType;
		LayoutInflater.from(context).inflate(R.layout.view_coupon_list, this);
		setupViews();
	}
	
	public void setupViews(){
		ButterKnife.inject(this);
		
		mRecyclerView.setItemAnimator(new DefaultItemAnimator());
		mRecyclerView.setLayoutManager(new LinearLayoutManager(context));

		// The swipe layout comes from the SuperRecyclerView, so it can be fetched only after
		// inject has bound mRecyclerView.
		swipeRefresh = mRecyclerView.getSwipeToRefresh();
		swipeRefresh.setOnRefreshListener(this);
		swipeRefresh.setColorSchemeResources(
				android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);
		
		
		loadCoupons(true);
		updateEmptyText();
		
	}
	
	private void updateEmptyText(){
		View emptyView = mRecyclerView.getEmptyView();
		TextView textView = (TextView) emptyView.findViewById(R.id.text1);
		// Types other than 1 and 2, including the default 0, keep the text set in the layout.
		switch (couponType) {
		case 1:
			textView.setText("暂时没有可用红包噢");
			break;
		case 2:
			textView.setText("暂时没有历史红包噢");
			break;
		}
	}
	/**
	 * The refresh flag changes nothing, so this call does the same as onRefresh.
	 */
	public void loadCoupons(boolean refresh){
		new LoadCouponsTask(this).execute();
	}

	@Override
	public void onRefresh() {
		new LoadCouponsTask(this).execute();
	}
}
