/*
 * Pages through GiftFacade.getGifts for one of the two voucher lists and feeds the rows to
 * MyGiftActivity.GiftAdapter. loadData is the only way in: the first view, a pull and the end of
 * the list all call it. It starts a GiftsLoadTask only when none is running. The task reads
 * currentPage to choose its page, then either advances currentPage or marks the list exhausted.
 */
package com.nornelio.app.ui.personal;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nornelio.api.facade.GiftFacade;
import com.nornelio.api.vo.Gift;
import com.nornelio.api.vo.Result;
import com.nornelio.app.R;
import com.nornelio.app.home.ui.CmAsyncTask;
import com.nornelio.app.home.ui.view.SuperRecyclerView;
import com.nornelio.app.home.util.RetrofitUtil;
import com.nornelio.common.basic.BaseFragment;

import java.util.List;

/**
 * One page of MyGiftActivity: the user's gift vouchers still valid, or the expired ones, 20 to a
 * page; the next page loads when the list reaches its end, a pull reloads from the first.
 */
public class GiftListFragment extends BaseFragment {

    /**
     * Argument key of the valid-or-expired flag.
     */
    private static final String AVAILABLE = "available";
    /**
     * GiftFacade.getGifts' type: 1 the vouchers still valid, 2 the expired ones.
     */
    private static final int TYPE_AVAILABLE = 1, TYPE_EXPIRED = 2;

    private SuperRecyclerView mRecyclerView;
    private MyGiftActivity.GiftAdapter mAdapter;
    private boolean available;
    /**
     * Index of the next page to ask for, starting at 0.
     */
    private int currentPage = 0;
    private boolean hasNoMoreData = false;
    private GiftsLoadTask loader;

    public static GiftListFragment newInstance(boolean available) {
        GiftListFragment fragment = new GiftListFragment();
        Bundle args = new Bundle();
        args.putBoolean(AVAILABLE, available);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.fragment_gift_list, inflater, container);
        // Read from the arguments, so the flag survives the fragment being recreated.
        available = getArguments().getBoolean(AVAILABLE);
        mRecyclerView = (SuperRecyclerView) root.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new MyGiftActivity.GiftAdapter(getActivity(), available);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setOnMoreListener(new SuperRecyclerView.OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                loadData(false);
            }
        });
        mRecyclerView.getSwipeToRefresh().setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });
        loadData(true);
        return root;
    }

    private void loadData(boolean isRefresh) {
        // A call while a load runs is dropped, pull-to-refresh included, so two pages never arrive
        // at once.
        if (loader == null || loader.getStatus() != AsyncTask.Status.RUNNING) {
            if (isRefresh) {
                currentPage = 0;
                hasNoMoreData = false;
            }
            // Once the list is exhausted, only a refresh loads again, because only a refresh
            // clears the flag.
            if (!hasNoMoreData) {
                loader = new GiftsLoadTask();
                loader.execute();
            }
        }
    }

    private class GiftsLoadTask extends CmAsyncTask<Void, Void, Result<List<Gift>>> {

        @Override
        protected Result<List<Gift>> doInBackground(Void... params) {
            return RetrofitUtil.getProxy(GiftFacade.class).getGifts(available ? TYPE_AVAILABLE : TYPE_EXPIRED, currentPage, 20);
        }

        @Override
        protected void postAlways(Result<List<Gift>> result) {
            mRecyclerView.getSwipeToRefresh().setRefreshing(false);
            mRecyclerView.hideProgress();
        }

        @Override
        protected void postSuccess(Result<List<Gift>> result) {
            List<Gift> gifts = result.getData();
            // Page 0 replaces the rows, so a refresh drops the old ones even when the answer has
            // none.
            if (currentPage == 0) {
                mAdapter.setGifts(gifts);
            } else if (gifts != null) {
                mAdapter.addGifts(gifts);
            }
            // Only an empty or missing page ends the list, so one extra request follows the last
            // short page. With 45 vouchers, pages 0 and 1 bring 20 each and page 2 brings 5,
            // moving currentPage to 3. Page 3 comes back empty and sets hasNoMoreData.
            if (gifts == null || gifts.isEmpty()) {
                hasNoMoreData = true;
            } else {
                currentPage++;
            }
        }
    }
}
