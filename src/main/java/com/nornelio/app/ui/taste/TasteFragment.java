/*
 * Loads the kitchens for one weekday page by page from TasteFacade.getTasteMerchants and hands
 * them to TasteAdapter. load is called at creation, on a pull and at the end of the list, and it
 * resets page and noMore on a refresh. TasteLoadTask reads page for its request, then either
 * advances it or ends the list once the answer is parsed.
 */
package com.nornelio.app.ui.taste;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.nornelio.api.facade.TasteFacade;
import com.nornelio.api.vo.MerchantResponse;
import com.nornelio.api.vo.Result;
import com.nornelio.app.R;
import com.nornelio.app.home.ui.CmAsyncTask;
import com.nornelio.app.home.ui.view.SuperRecyclerView;
import com.nornelio.app.home.util.LocationUtils;
import com.nornelio.app.home.util.RetrofitUtil;
import com.nornelio.app.home.util.YamiLocation;

import java.util.List;

import retrofit.RetrofitError;

/**
 * One weekday's taste menu (a page of TasteActivity): the kitchens cooking that day, nearest
 * first, 20 a page; pull to refresh, the next page at the end of the list.
 */
public class TasteFragment extends Fragment {

    private static final String WEEK = "week";

    private SuperRecyclerView mRecyclerView;
    private TasteAdapter adapter;
    private TasteLoadTask loader;
    private int week;
    /**
     * Index of the next page to ask for; 0 after a refresh.
     */
    private int page;
    /**
     * Set once a page comes back short or unparsed; only a refresh clears it.
     */
    private boolean noMore;

    public static TasteFragment newInstance(int week) {
        TasteFragment fragment = new TasteFragment();
        Bundle args = new Bundle();
        args.putInt(WEEK, week);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_taste, container, false);
        // Kept in the arguments, so the day survives the fragment being recreated.
        week = getArguments().getInt(WEEK);
        adapter = new TasteAdapter(getActivity(), week);
        mRecyclerView = (SuperRecyclerView) view.findViewById(R.id.recycler_view);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                load(true);
            }
        });
        mRecyclerView.setOnMoreListener(new SuperRecyclerView.OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                load(false);
            }
        });
        load(true);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // the cart may have changed on a dish's page
        adapter.notifyDataSetChanged();
    }

    private void load(boolean refresh) {
        // Any task not yet finished, pending or running, blocks a new load, refreshes included.
        if (loader != null && loader.getStatus() != CmAsyncTask.Status.FINISHED) {
            return;
        }
        if (refresh) {
            page = 0;
            noMore = false;
        }
        if (noMore) {
            return;
        }
        loader = new TasteLoadTask();
        loader.execute();
    }

    private class TasteLoadTask extends CmAsyncTask<Void, Void, Result<String>> {
        @Override
        protected Result<String> doInBackground(Void... params) {
            // Without a location, 0,0 is sent as the coordinates.
            double latitude = 0, longitude = 0;
            // The position is read again for each page.
            YamiLocation location = LocationUtils.getInstance().getLocation();
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            }
            try {
                return RetrofitUtil.getProxy(TasteFacade.class).getTasteMerchants(week, page, 20, latitude, longitude);
            } catch (RetrofitError e) {
                return null;
            }
        }

        @Override
        protected void postAlways(Result<String> result) {
            mRecyclerView.hideProgress();
            mRecyclerView.setLoadingMore(false);
        }

        @Override
        protected void postSuccess(Result<String> result) {
            // The data arrives as a JSON array inside a string and is parsed into MerchantResponse
            // objects.
            List<MerchantResponse> merchants = JSON.parseArray(result.getData(), MerchantResponse.class);
            // A page under 20 is taken as the last one. With 47 kitchens, pages 0 and 1 bring 20
            // each and page 2 brings 7, setting noMore and moving page to 3, so no fourth request
            // is made. An unparsed answer also ends the list but leaves page as it was.
            if (merchants == null || merchants.size() < 20) {
                noMore = true;
            }
            if (merchants != null) {
                // Page 0 replaces the rows, so a refresh drops what was shown.
                if (page == 0) {
                    adapter.setMerchants(merchants);
                } else {
                    adapter.addMerchants(merchants);
                }
                page++;
            }
        }
    }
}
