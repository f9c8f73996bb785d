/*
 * A list of orders for one status that inflates its layout, binds the recycler view and takes the
 * swipe-to-refresh layout from it. The constructor runs the first load straight away. Both
 * loadOrders and a pull to refresh start a new OrderListLoader on this view.
 */
package com.nornelio.app.ui.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.api.vo.Order;
import com.nornelio.app.R;
import com.nornelio.app.ui.adapter.OrderListAdapter;
import com.nornelio.common.widget.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class OrderListView extends RelativeLayout implements SwipeRefreshLayout.OnRefreshListener {

	@InjectView(R.id.list)
	SuperRecyclerView 		mRecyclerView;
	
	SwipeRefreshLayout 		swipeToRefresh;
	
	OrderListAdapter 		adapter;

	private Context 		context;

	private List<Order> 	orders = new ArrayList<>();
	
	int status = 0;

	public OrderListView(Context context, int status) {
		super(context);
		
		this.context = context;
		this.status = status;
		
		// Inflation must come before initView, because injection looks up the list inside the
		// inflated layout.
		LayoutInflater.from(context).inflate(R.layout.view_order_list, this);
		
		initView();
	}

	public void initView(){
		ButterKnife.inject(this);
		
		// The refresh layout is owned by SuperRecyclerView, so it can only be reached after
		// injection has set mRecyclerView.
		swipeToRefresh = mRecyclerView.getSwipeToRefresh();
		
		mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
		
		swipeToRefresh.setColorSchemeResources(android.R.color.holo_blue_bright, 
	            android.R.color.holo_green_light, 
	            android.R.color.holo_orange_light, 
	            android.R.color.holo_red_light);
		
		swipeToRefresh.setOnRefreshListener(this);
		
		loadOrders(true);
	}
	
	public void loadOrders(boolean refresh){
		// The refresh flag is not used. Every call builds a new loader, so two quick calls start
		// two loaders.
		new OrderListLoader(this).execute();
	}

	@Override
	public void onRefresh() {
		new OrderListLoader(this).execute();
	}

}
