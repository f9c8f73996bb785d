/*
 * Shows the paged list of kitchens or dishes for one event, which arrives as a serializable extra.
 * The load-more and pull-to-refresh listeners both call loadEvents, which asks the event service
 * for 20 items per page near the current location. EventLoadCallback turns each answer into
 * adapter items. The page, loading and noMore fields, shared by these classes, allow one request
 * in flight at a time and stop paging after a short page.
 */
package com.nornelio.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.nornelio.api.facade.EventFacade;
import com.nornelio.api.vo.Event;
import com.nornelio.api.vo.EventMerchant;
import com.nornelio.api.vo.MerchantResponse;
import com.nornelio.api.vo.Result;
import com.nornelio.app.R;
import com.nornelio.app.RefCallback;
import com.nornelio.app.home.ui.view.SuperRecyclerView;
import com.nornelio.app.home.util.LocationUtils;
import com.nornelio.app.home.util.RetrofitUtil;
import com.nornelio.app.home.util.YamiLocation;
import com.nornelio.app.ui.adapter.EventMerOrProAdapter;
import com.nornelio.common.basic.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 活动页面
 */
public class EventActivity extends BaseActivity {

    /**
     * Used for the request id and, in the callback, to choose the item type, so it must be set
     * before loadEvents runs.
     */
    private Event event;

    public static Intent newIntent(Context context, Event event) {
        Intent intent = new Intent(context, EventActivity.class);
        intent.putExtra("event", event);
        return intent;
    }

    @InjectView(R.id.recycler_view)
    SuperRecyclerView superRecyclerView;
    private RecyclerView recyclerView;
    EventMerOrProAdapter adapter;

    int page = 0;
    boolean loading = false;
    boolean noMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event);
        // The event is read before setupRecyclerView because that method starts the first load,
        // which uses it.
        this.event = (Event) getIntent().getSerializableExtra("event");
        ButterKnife.inject(this);
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        recyclerView = superRecyclerView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        superRecyclerView.setOnMoreListener(new EventLoadMoreListener(this));
        superRecyclerView.setRefreshListener(new EventRefreshListener(this));
        // The first request passes fresh as true, so it asks for page 0.
        loadEvents(true);
    }

    private void loadEvents(boolean fresh) {
        // Stays true until always() runs, so gestures during a request are ignored instead of
        // asking for the same page twice.
        if (loading) {
            return;
        }

        // A refresh restarts at page 0 and clears noMore; a load-more raises page, from 0 to 1
        // after the first page, unless the last page was short.
        if (fresh) {
            page = 0;
            noMore = false;
        } else {
            if (noMore) {
                return;
            }

            page++;
        }

        loading = true;

        // Without a known location the request is sent with coordinates 0, 0.
        double latitude = 0;
        double longitude = 0;
        YamiLocation location = LocationUtils.getInstance().getLocation();
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }

        RetrofitUtil.getProxy(EventFacade.class).getEvent(event.getId(),
                page, 20,
                latitude, longitude, new EventLoadCallback(this));

    }


    /**
     * The next page when the list nears its end.
     */
    static class EventLoadMoreListener implements SuperRecyclerView.OnMoreListener {
        private final EventActivity activity;

        EventLoadMoreListener(EventActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
            activity.loadEvents(false);
        }
    }

    /**
     * Pull to refresh starts again at page 0.
     */
    static class EventRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        private final EventActivity activity;

        EventRefreshListener(EventActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onRefresh() {
            activity.loadEvents(true);
        }
    }

    /**
     * The answer is the page's items as a JSON array: kitchens (EventMerchant) for an event of
     * type 1, otherwise dishes (MerchantResponse). A page shorter than the 20 asked for is the
     * last. A failed next page is asked for again on the next load-more.
     */
    static class EventLoadCallback extends RefCallback<Result<String>> {
        private final EventActivity activity;

        EventLoadCallback(EventActivity activity) {
            this.activity = activity;
        }

        @Override
        public void always() {
            // Clearing the flag lets the next loadEvents call go ahead; both the progress view and
            // the load-more indicator are stopped here.
            activity.loading = false;
            activity.superRecyclerView.hideProgress();
            activity.superRecyclerView.setLoadingMore(false);
        }

        @Override
        public void failure(RetrofitError error) {
            super.failure(error);
            // Example: a failed request for page 2 leaves page at 1, and the next load-more raises
            // it back to 2; a failed page 0 stays at 0.
            if (activity.page > 0) {
                activity.page--;
            }
        }

        @Override
        public void onSuccess(Result<String> result, Response response) {
            List items;
            if (activity.event.getType() == 1) {
                items = JSON.parseArray(result.getData(), EventMerchant.class);
            } else {
                items = JSON.parseArray(result.getData(), MerchantResponse.class);
            }
            // An empty list replaces a null parse result, so the size check and adapter calls
            // below always get a list.
            if (items == null) {
                items = new ArrayList();
            }
            // With 20 items paging stays open; with 7 items noMore is set, and load-more returns
            // early until a refresh.
            if (items.size() < 20) {
                activity.noMore = true;
            }
            // The first result builds the adapter; after that a page 0 result replaces its items
            // together with the event, and higher pages are appended.
            if (activity.adapter == null) {
                activity.adapter = new EventMerOrProAdapter(activity, activity.event, items);
                activity.superRecyclerView.setAdapter(activity.adapter);
            } else if (activity.page == 0) {
                activity.adapter.setEventAndItems(activity.event, items);
            } else {
                activity.adapter.appendItems(items);
            }
        }
    }
}
