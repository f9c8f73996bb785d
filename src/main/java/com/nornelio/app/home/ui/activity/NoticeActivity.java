/*
 * Shows notices in a paged list with pull-to-refresh and load-more. initView sets up both gestures
 * on the SuperRecyclerView, and each of them calls loadData. loadData starts a GetNoticesTask
 * unless one is still running. The task fetches the page at currentPage, 30 items at a time,
 * through the NoticeFacade proxy. postSuccess then replaces or extends notices, hands the list to
 * the adapter and advances currentPage. currentPage, hasNoMoreData and notices are shared between
 * loadData and the task, and the end flag blocks further load-more requests until a refresh.
 */
package com.nornelio.app.home.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.InjectView;

import com.nornelio.api.facade.NoticeFacade;
import com.nornelio.api.vo.Notice;
import com.nornelio.api.vo.Result;
import com.nornelio.app.R;
import com.nornelio.app.home.ui.CmAsyncTask;
import com.nornelio.app.home.ui.adapter.NoticeAdapter;
import com.nornelio.app.home.ui.view.SuperRecyclerView;
import com.nornelio.app.home.util.RetrofitUtil;
import com.nornelio.common.basic.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class NoticeActivity extends BaseActivity {
    @InjectView(R.id.recycler_view)
    SuperRecyclerView mRecyclerView;
    /**
     * Taken from the recycler view in initView rather than bound by id.
     */
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Holds the most recently started task so loadData can refuse to start a second one while it
     * runs.
     */
    private GetNoticesTask loader;
    private NoticeAdapter mAdapter;
    /**
     * Zero-based index of the next page to request; it only moves forward after a non-empty page
     * arrives.
     */
    private int currentPage = 0;
    private boolean hasNoMoreData = false;
    private List<Notice> notices = new ArrayList<>();

    public static Intent getIntent(Context context){
        Intent intent = new Intent(context,NoticeActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);

        initView();

        loadData(true);
    }

    private void initView() {
        // initView uses mRecyclerView, so the view has to be bound by the time onCreate calls it.
        mSwipeRefreshLayout = mRecyclerView.getSwipeToRefresh();
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setOnMoreListener(new SuperRecyclerView.OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                // The counts passed in are ignored; the next page is always the one at
                // currentPage.
                loadData(false);
            }
        });

    }
    private void loadData(boolean isRefresh) {
        // While a task is running, the call is dropped rather than queued, so a refresh made
        // during a load-more changes nothing.
        if (loader == null || loader.getStatus() != AsyncTask.Status.RUNNING) {
            // The page and end flag are reset before the hasNoMoreData check, so pull-to-refresh
            // still works after the last page has been reached.
            if (isRefresh) {
                currentPage = 0;
                hasNoMoreData = false;
            }
            if (!hasNoMoreData) {
                loader = new GetNoticesTask();
                loader.execute();
            }
        }
    }
    private class GetNoticesTask extends CmAsyncTask<Void,Void,Result<List<Notice>>>{



        @Override
        protected Result<List<Notice>> doInBackground(Void... params) {

            // currentPage is read when the background work runs, and the page size is fixed at 30.
            return RetrofitUtil.getProxy(NoticeFacade.class).getNotices(currentPage,30);
        }

        @Override
        protected void postAlways(Result<List<Notice>> listResult) {
            mRecyclerView.hideProgress();
        }

        @Override
        protected void postSuccess(Result<List<Notice>> result) {
            // A null or empty page marks the end; page 0 clears the list, otherwise the list and page counter stay as they were.
            if (result.getData() == null||result.getData().size() == 0) {
                hasNoMoreData = true;
                // If no adapter exists yet, nothing has been shown, so there is nothing to clear.
                if (currentPage == 0 && mAdapter != null) {
                    notices = new ArrayList<>();
                    mAdapter.setNotices(notices);
                    mAdapter.notifyDataSetChanged();
                }

            } else {
                // Example: pages of 30, 30 and 12 leave 72 notices and currentPage at 3; a fourth,
                // empty page then sets hasNoMoreData and keeps the 72.
                if (currentPage == 0)
                    notices = result.getData();
                else
                    notices.addAll(result.getData());

                // The adapter is created and attached only on the first non-empty page, and is
                // reused after that.
                if (mAdapter == null) {
                    mAdapter = new NoticeAdapter(NoticeActivity.this);
                    mRecyclerView.setAdapter(mAdapter);
                }
                // a refresh replaces the list, so the adapter must get the current one
                mAdapter.setNotices(notices);
                mAdapter.notifyDataSetChanged();
                // Incremented only here, so a page that never reaches postSuccess is requested
                // again with the same index.
                currentPage++;
            }
        }
    }


}
