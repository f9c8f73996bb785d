/*
 * Paged list of the user's favorites in a SuperRecyclerView. onCreate sets up a linear list with
 * refresh and load-more listeners, then starts the first load. loadData is the single entry point
 * for loading: it starts a LoadFavoritesTask only when none is running, on refresh it resets the
 * page counter and the end flag, and it stops once endReached is set.
 */
package com.nornelio.app.ui.personal;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.InjectView;

import com.nornelio.api.vo.Favorite;
import com.nornelio.app.R;
import com.nornelio.app.ui.adapter.FavoriteAdapter;
import com.nornelio.common.ImageLoader;
import com.nornelio.common.basic.BaseActivity;
import com.nornelio.common.widget.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FavoriteActivity extends BaseActivity {

    @InjectView(R.id.favorite_recycler_view)
    SuperRecyclerView mRecyclerView;

    ImageLoader userManager;
    FavoriteAdapter adapter;

    private LoadFavoritesTask loadTask;

    /**
     * Zero-based page index, put back to 0 by a refresh.
     */
    int page = 0;
    List<Favorite> favorites = new ArrayList<>();

    /**
     * Once true, non-refresh loads return without starting a task until a refresh clears the flag.
     */
    boolean endReached = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);

        initViews();
        // The first load is a refresh, so it starts at page 0 with endReached cleared.
        loadData(true);
    }

    private void initViews() {
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip a
        // relayout of itself.
        mRecyclerView.setHasFixedSize(true);
        // use a linear layout manager
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        userManager = ImageLoader.getInstance();

        mRecyclerView.setOnMoreListener(new FavoriteMoreListener(this));
        mRecyclerView.getSwipeToRefresh().setOnRefreshListener(new FavoriteRefreshListener(this));
    }

    private void loadData(boolean refresh) {
        // A call while a task is RUNNING is dropped entirely, refresh reset included, so a
        // pull-to-refresh during a load-more changes nothing.
        if (loadTask == null || loadTask.getStatus() != AsyncTask.Status.RUNNING) {
            if (refresh) {
                page = 0;
                endReached = false;
            }
            if (endReached) {
                return;
            }
            loadTask = new LoadFavoritesTask(this);
            loadTask.execute();
        }
    }

}
