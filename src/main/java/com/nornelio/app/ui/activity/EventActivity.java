package com.nornelio.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.api.facade.EventFacade;
import com.nornelio.api.model.YamiLocation;
import com.nornelio.api.vo.Event;
import com.nornelio.app.R;
import com.nornelio.app.location.DistanceFormatter;
import com.nornelio.app.service.ServiceFactory;
import com.nornelio.app.ui.adapter.EventMerOrProAdapter;
import com.nornelio.common.basic.BaseActivity;
import com.nornelio.common.widget.SuperRecyclerView;

/**
 * 活动页面
 */
public class EventActivity extends BaseActivity {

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
        // The event comes from a Serializable extra. loadEvents reads its id, so callers must pass
        // it through newIntent.
        this.event = (Event) getIntent().getSerializableExtra("event");
        // Injection must follow setContentView and precede setupRecyclerView, which reads
        // superRecyclerView.
        ButterKnife.inject(this);
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        recyclerView = superRecyclerView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        superRecyclerView.setOnMoreListener(new EventLoadMoreListener(this));
        superRecyclerView.setRefreshListener(new EventRefreshListener(this));
        loadEvents(true);
    }

    /**
     * A fresh load resets paging. A load-more stops once noMore is set, and otherwise advances the
     * page before requesting. Example: after pages 0 and 1, the next load-more asks for page 2.
     */
    private void loadEvents(boolean fresh) {
        // Only one request at a time. Calls made while loading is set are dropped.
        if (loading) {
            return;
        }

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

        // When no location is known, the coordinates 0, 0 are sent.
        double latitude = 0;
        double longitude = 0;
        YamiLocation location = DistanceFormatter.getInstance().getLocation();
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }

        // Pages are requested 20 items at a time.
        ServiceFactory.create(EventFacade.class).getEvent(event.getId(),
                page, 20,
                latitude, longitude, new EventLoadCallback(this));

    }
}
