/*
 * A pull-to-refresh list of the user's orders for one of three types: last month, in progress or
 * awaiting comment. Construction inflates the layout, and init wires the swipe layout and starts a
 * first load. loadData and swipes each run an OrderLoadTask. The task keeps one OrderAdapter
 * across loads, cancels itself for a logged-out user, picks the query by type in the background
 * and feeds the result into that shared adapter.
 */
package com.nornelio.app.home.ui.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.api.facade.OrderFacade;
import com.nornelio.api.vo.Order;
import com.nornelio.api.vo.Result;
import com.nornelio.app.App;
import com.nornelio.app.R;
import com.nornelio.app.home.ui.CmAsyncTask;
import com.nornelio.app.home.ui.adapter.OrderAdapter;
import com.nornelio.app.home.util.RetrofitUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderListView extends RelativeLayout implements SwipeRefreshLayout.OnRefreshListener {

	@InjectView(R.id.recycler_view)
	SuperRecyclerView mRecyclerView;
	SwipeRefreshLayout mSwipeRefreshLayout;

	public final static int LAST_MONTH = 1;
	public final static int IN_PROGRESS = 2;
	public final static int WAIT_FOR_COMMENT = 3;

	private OrderAdapter mOrderAdapter;

	private List<Order> feeds = new ArrayList<Order>();

	private Context mContext;
	private int currentType = 0;
	private static final int PAGE_SIZE = 20;

	public OrderListView(Context context, int type) {
		super(context);
		mContext = context;
		currentType = type;

		LayoutInflater.from(context).inflate(R.layout.view_order_list, this);

		init();
	}

	public void init() {
		ButterKnife.inject(this);
		// The swipe layout comes from the SuperRecyclerView, so it is read after binding and
		// before its colours and listener are set.
		mSwipeRefreshLayout = mRecyclerView.getSwipeToRefresh();

		mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
		mSwipeRefreshLayout.setOnRefreshListener(this);
		loadData(true);

	}

	public void loadData(boolean refresh) {

		new OrderLoadTask().execute();
	}

	@Override
	public void onRefresh() {
		new OrderLoadTask().execute();
	}

	private class OrderLoadTask extends CmAsyncTask<Void, Void, Result<List<Order>>> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mRecyclerView.setSwipeRefreshing();

			// The adapter is created once and reused, so later refreshes update the same instance
			// instead of replacing it.
			if (mOrderAdapter == null) {
				mOrderAdapter = new OrderAdapter(getContext());
			}

			// A logged-out user gets the adapter attached as is and the task cancelled here,
			// before doInBackground is reached.
			if (!App.getApp().getUserInfo().isLogin()) {
				mRecyclerView.setAdapter(mOrderAdapter);
				cancel(true);
			}
		}

		@Override
		protected Result<List<Order>> doInBackground(Void... params) {
			Result<List<Order>> result;
			// Types other than the three constants throw IllegalArgumentException on the
			// background thread.
			switch (currentType) {
				case LAST_MONTH:
					result = RetrofitUtil.getProxy(OrderFacade.class).queryLastMonthOrder();
					break;
				case IN_PROGRESS:
					result = RetrofitUtil.getProxy(OrderFacade.class).queryInProgressOrder();
					break;
				case WAIT_FOR_COMMENT:
					result = RetrofitUtil.getProxy(OrderFacade.class).queryWaitForCommentOrder();
					break;
				default:
					throw new IllegalArgumentException();
			}

			return result;

		}

		@Override
		protected void postSuccess(Result<List<Order>> result) {
			// setAdapter is needed on success because otherwise the adapter is only attached for
			// logged-out users. The fetched list then replaces the adapter's data, and
			// notifyDataSetChanged redraws it.
			mRecyclerView.setAdapter(mOrderAdapter);
			mOrderAdapter.setMerchants(result.getData());
			mOrderAdapter.notifyDataSetChanged();
		}

		@Override
		protected void postAlways(Result<List<Order>> listResult) {
			super.postAlways(listResult);
			mSwipeRefreshLayout.setRefreshing(false);
		}
	}

}
