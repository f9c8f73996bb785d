/*
 * Shows the user's favourite merchants as a paged list. onCreate sets up the recycler view and
 * asks for the first page. Scrolling to the end asks for the next page, and swipe-to-refresh
 * restarts from page 0. Each load runs one FavoritesLoadTask, which fetches 30 entries for
 * currentPage, stops the refresh spinner, creates the adapter once, and then replaces or extends
 * favoriteList. An empty page marks the end, so load-more requests do nothing until a refresh.
 */
package com.nornelio.app.home.ui.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.InjectView;

import com.nornelio.api.facade.FavoriteFacade;
import com.nornelio.api.vo.Favorite;
import com.nornelio.api.vo.Result;
import com.nornelio.app.R;
import com.nornelio.app.home.ui.CmAsyncTask;
import com.nornelio.app.home.ui.adapter.FavoriteAdapter;
import com.nornelio.app.home.ui.view.SuperRecyclerView;
import com.nornelio.app.home.util.ImageLoader;
import com.nornelio.app.home.util.RetrofitUtil;
import com.nornelio.common.basic.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏列表
 */
public class FavoriteActivity extends BaseActivity {
  /**
   * Zero-based index of the next page to fetch. It advances only after a page with data arrives.
   */
  private int currentPage = 0;
  private ImageLoader imageLoader;
  private List<Favorite> favoriteList = new ArrayList<Favorite>();
  private FavoriteAdapter mAdapter;
  /**
   * Set when a page comes back empty, and cleared only by a refresh.
   */
  private boolean hasNoMoreData = false;
  private FavoritesLoadTask loader;
  @InjectView(R.id.recycler_view) SuperRecyclerView mRecyclerView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_favorite);
    initView();
    loadData(true);
  }

  private void initView() {
    mRecyclerView.setHasFixedSize(true);
    mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    imageLoader = ImageLoader.getInstance();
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
  }

  private void loadData(boolean isRefresh) {
    // While a load is running, any new request is dropped, a refresh included, so two loads never
    // overlap.
    if (!(loader != null && loader.getStatus() == AsyncTask.Status.RUNNING)) {
      if (isRefresh) {
        currentPage = 0;
        hasNoMoreData = false;
      }
      if (!hasNoMoreData) {
        loader = new FavoritesLoadTask();
        loader.execute();
      }
    }
  }

  private class FavoritesLoadTask extends CmAsyncTask<Void, Void, Result<List<Favorite>>> {
    @Override
    protected void onPreExecute() {
      super.onPreExecute();
    }

    @Override
    protected Result<List<Favorite>> doInBackground(Void... params) {
      // The page size is 30. loadData does not change currentPage while this task is running.
      return RetrofitUtil.getProxy(FavoriteFacade.class).getFavoriteMerchants(currentPage, 30);
    }

    @Override
    protected void postAlways(Result<List<Favorite>> list) {
      mRecyclerView.getSwipeToRefresh().setRefreshing(false);
      if (mAdapter == null) {
        mAdapter = new FavoriteAdapter(FavoriteActivity.this, imageLoader);
        mAdapter.setFavorites(favoriteList);
        mRecyclerView.setAdapter(mAdapter);
      }


    }

    @Override
    protected void postSuccess(Result<List<Favorite>> listResult) {
      // A page with data advances currentPage. For example, after page 0 succeeds currentPage
      // becomes 1, and the next load-more fetches page 1 and appends it.
      if (listResult.getData() != null && listResult.getData().size() != 0) {
        if (currentPage == 0) {
          favoriteList = listResult.getData();
        } else {
          favoriteList.addAll(listResult.getData());
        }
        mAdapter.setFavorites(favoriteList);
        mAdapter.notifyDataSetChanged();
        currentPage++;
      } else {
        // An empty first page clears the list, so a refresh that finds no favourites shows
        // nothing. An empty later page keeps the items already shown.
        if (currentPage == 0) {
          favoriteList = new ArrayList<Favorite>();
          mAdapter.setFavorites(favoriteList);
          mAdapter.notifyDataSetChanged();
        }
        hasNoMoreData = true;
      }
    }
  }
}
