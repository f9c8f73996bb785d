/*
 * Shows a paged list of comments in a SuperRecyclerView, fetched through UserFacade.getMyComments.
 * onCreate binds the views and starts the first load. initView sends swipe-to-refresh and
 * load-more requests to loadData, which starts a CommentsLoadTask off the main thread. The task's
 * callbacks fill commentList, advance currentPage and set hasNoMoreData. The activity and its
 * inner task share all of these fields, plus loader.
 */
package com.nornelio.app.home.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.api.facade.UserFacade;
import com.nornelio.api.vo.Comment;
import com.nornelio.api.vo.Result;
import com.nornelio.app.R;
import com.nornelio.app.home.ui.CmAsyncTask;
import com.nornelio.app.home.ui.adapter.CommentAdapter;
import com.nornelio.app.home.ui.view.SuperRecyclerView;
import com.nornelio.app.home.util.ImageLoader;
import com.nornelio.app.home.util.RetrofitUtil;
import com.nornelio.common.basic.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MyCommentsActivity extends BaseActivity {
    @InjectView(R.id.recycler_view)
    SuperRecyclerView mRecyclerView;

    private CommentAdapter     mAdapter;
    private ImageLoader        mImageLoader;
    /**
     * The page index the next load requests; while it is 0, a non-empty result replaces
     * commentList instead of being appended to it.
     */
    private int                currentPage=0;
    private List<Comment> commentList=new ArrayList<Comment>();
    private List<Comment> merchantComments=new ArrayList<Comment>();
    private CommentsLoadTask loader;
    /**
     * Set after a page comes back empty, and cleared only by a refresh, so load-more stops asking
     * the server once the end is reached.
     */
    private boolean hasNoMoreData=false;

    public static Intent getIntent(Context context){
        Intent intent = new Intent(context, MyCommentsActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comments);
        ButterKnife.inject(this);
        initView();
        loadData(false);
    }

    private void initView() {
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mImageLoader = ImageLoader.getInstance();

        mRecyclerView.getSwipeToRefresh().setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });
        mRecyclerView.setOnMoreListener(new SuperRecyclerView.OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                loadData(false);
            }
        });
    }
    /**
     * Refresh restarts at page 0, while load-more continues from currentPage; either way at most
     * one CommentsLoadTask runs at a time.
     */
    private void loadData(boolean isRefresh){
        // A second task started now would read the same currentPage and fetch that page twice.
        if(loader != null&&loader.getStatus() == AsyncTask.Status.RUNNING)
            return ;
        if(isRefresh){
            currentPage=0;
            hasNoMoreData=false;
        }
        if(!hasNoMoreData) {
            loader = new CommentsLoadTask();
            loader.execute();
        }
    }


    private class CommentsLoadTask extends CmAsyncTask<Void, Void, Result<List<Comment>>> {

        @Override
        protected Result<List<Comment>> doInBackground(Void... params) {
            // Reads currentPage when the task runs; 20 is passed as the second argument on every
            // call.
            return RetrofitUtil.getProxy(UserFacade.class).getMyComments(currentPage,20);
        }

        @Override
        protected void postAlways(Result<List<Comment>> listResult) {
            mRecyclerView.getSwipeToRefresh().setRefreshing(false);
            // The adapter is created on the first completed load and bound to commentList;
            // postSuccess calls mAdapter directly, so it relies on this adapter existing.
            if(mAdapter==null){
                mAdapter = new CommentAdapter(MyCommentsActivity.this, mImageLoader);
                mAdapter.setCommentList(commentList);
                mRecyclerView.setAdapter(mAdapter);
            }
        }
        @Override
        protected void postSuccess(Result<List<Comment>> result) {
            // Trace: page 0 returns 20 items, so the list becomes those 20 and currentPage becomes
            // 1. Page 1 returns 5, giving 25 items and currentPage 2. Page 2 returns none, so
            // hasNoMoreData turns true and further load-more calls do nothing until a refresh.
            if(result.getData().size()!=0) {
                // Taking the result list itself means later pages are appended into that list,
                // which is why it is handed to the adapter again each time.
                if (currentPage == 0)
                    commentList = result.getData();
                else
                    commentList.addAll(result.getData());
                mAdapter.setCommentList(commentList);
                mAdapter.notifyDataSetChanged();
                currentPage++;
            }else{
                // An empty first page, for example on a refresh, replaces any old rows with an
                // empty list so stale comments do not stay on screen.
                if (currentPage == 0) {
                    commentList = new ArrayList<Comment>();
                    mAdapter.setCommentList(commentList);
                    mAdapter.notifyDataSetChanged();
                }
                hasNoMoreData=true;
            }
        }
    }
}
