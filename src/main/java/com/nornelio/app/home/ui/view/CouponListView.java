/*
 * A pull-to-refresh list of the user's coupons, either available or history depending on the type
 * passed in. The constructor inflates the layout, and init binds the recycler view, takes its
 * swipe layout and starts the first load. loadData and a swipe both run a CouponLoadTask, which
 * fetches the coupons in the background and puts a new adapter in place on success.
 */
package com.nornelio.app.home.ui.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.api.facade.CouponFacade;
import com.nornelio.api.vo.Coupon;
import com.nornelio.api.vo.Result;
import com.nornelio.app.R;
import com.nornelio.app.home.ui.CmAsyncTask;
import com.nornelio.app.home.ui.adapter.CouponAdapter;
import com.nornelio.app.home.ui.adapter.OrderAdapter;
import com.nornelio.app.home.util.RetrofitUtil;

import java.util.List;

public class CouponListView extends RelativeLayout implements SwipeRefreshLayout.OnRefreshListener {

	@InjectView(R.id.recycler_view)
	SuperRecyclerView mRecyclerView;
	SwipeRefreshLayout mSwipeRefreshLayout;

	/**
	 * Type values that doInBackground maps to getCoupons(true) and getCoupons(false). The switch
	 * there matches the literals 1 and 2, so these must keep those values.
	 */
	public static int COUPON_AVAIABLE = 1;
	public static int COUPON_HISTORY = 2;

	private OrderAdapter mOrderAdapter;

	private Context mContext;
	private int currentType = 0;

	public CouponListView(Context context, int type) {
		super(context);
		mContext = context;
		currentType = type;

		LayoutInflater.from(context).inflate(R.layout.view_coupon_list, this);

		init();
	}

	public void init() {

		// The view itself is the source, so the layout must already be inflated into it, as the
		// constructor does before calling init.
		ButterKnife.inject(this);

		mRecyclerView.setItemAnimator(new DefaultItemAnimator());
		mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		// The swipe layout belongs to the SuperRecyclerView, so it can only be fetched after
		// binding.
		mSwipeRefreshLayout = mRecyclerView.getSwipeToRefresh();
		mSwipeRefreshLayout.setOnRefreshListener(this);
		mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);

		loadData(true);

	}

	public void loadData(boolean refresh) {

		new CouponLoadTask().execute();
	}

	@Override
	public void onRefresh() {
		new CouponLoadTask().execute();
	}

	private class CouponLoadTask extends CmAsyncTask<Void, Void, Result<List<Coupon>>> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mSwipeRefreshLayout.setRefreshing(true);
		}

		@Override
		protected Result<List<Coupon>> doInBackground(Void... params) {
			Result<List<Coupon>> result;
			// Any type other than 1 or 2 throws IllegalArgumentException on the background thread;
			// for example, a view built with type 0 fails here instead of querying.
			switch (currentType) {
				case 1:
					result = RetrofitUtil.getProxy(CouponFacade.class).getCoupons(true);
					break;
				case 2:
					result = RetrofitUtil.getProxy(CouponFacade.class).getCoupons(false);
					break;
				default:
					throw new IllegalArgumentException();
			}

			return result;
		}

		@Override
		protected void postAlways(Result<List<Coupon>> listResult) {
			mSwipeRefreshLayout.setRefreshing(false);
		}

		@Override
		protected void postSuccess(Result<List<Coupon>> listResult) {
			// A fresh CouponAdapter replaces the old one on each success, carrying the type along
			// with the data.
			mRecyclerView.setAdapter(new CouponAdapter(listResult.getData(), currentType));
		}
	}

}
