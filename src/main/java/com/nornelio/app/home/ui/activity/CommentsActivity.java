/*
 * Shows a merchant's comments page by page, with replies nested under the comments they answer.
 * loadData starts CommentsLoadTask, which asks CommentFacade for page currentPage with 50 items. A
 * pull to refresh restarts from page 0, and the list's more callback asks for the next page. After
 * each page the reply comments (nonzero cid) are moved out of the top-level list and into the
 * comments of the entry whose id matches their cid. An empty page stops paging until the next
 * refresh.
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

import com.nornelio.api.facade.CommentFacade;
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

public class CommentsActivity extends BaseActivity {

    @InjectView(R.id.recycler_view)
    SuperRecyclerView mRecyclerView;
    public static final String MERCHANT_ID = "MERCHANT_ID";
    /**
     * Read once in onCreate; it is 0 when the intent has no MERCHANT_ID extra.
     */
    private long  merchantId;
    
    private CommentAdapter mAdapter;
    private ImageLoader mImageLoader;
    /**
     * Zero-based page sent to the server; it advances only after a non-empty page.
     */
    private int currentPage = 0;
    private CommentsLoadTask loader;
    /**
     * Top-level comments shown by the adapter; page 0 replaces this list with the returned one,
     * and later pages append to it.
     */
    private List<Comment> commentList = new ArrayList<>();
    /**
     * Replies whose parent is not yet matched; they carry over between pages until a later pass
     * finds that parent.
     */
    private List<Comment> merchantComments = new ArrayList<>();
    /**
     * Set by an empty page and cleared only by a refresh.
     */
    private boolean hasNoMoreData = false;
    
    public static Intent getIntent(Context context, long merchantId) {
        Intent intent = new Intent(context, CommentsActivity.class);
        intent.putExtra(MERCHANT_ID, merchantId);
        return intent;
    }

    public static void startActivity(Context context, long merchantId){
        Intent i = new Intent(context, CommentsActivity.class);
        i.putExtra(MERCHANT_ID, merchantId);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comments);
        merchantId = getIntent().getLongExtra(MERCHANT_ID, 0);
        
        initView();
        loadData(false);
    }
    
    private void initView(){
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
            public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
                loadData(false);
            }
        });
    }
    
    private void loadData(boolean isRefresh) {
        // Calls made while a load is running are dropped, a refresh included, so two pages are
        // never fetched at once.
        if (loader == null || loader.getStatus() != AsyncTask.Status.RUNNING) {
            if (isRefresh) {
                // A refresh also drops pending replies, because their parents will be fetched
                // again.
                currentPage = 0;
                hasNoMoreData = false;
                merchantComments.clear();
            }
            if (!hasNoMoreData) {
                loader = new CommentsLoadTask();
                loader.execute();
            }
        }
    }
    
    private class CommentsLoadTask extends CmAsyncTask<Void, Void, Result<List<Comment>>> {

        @Override
        protected Result<List<Comment>> doInBackground(Void... params) {
             return RetrofitUtil.getProxy(CommentFacade.class).getCommentsById(merchantId,currentPage, 50);
        }

        @Override
        protected void postAlways(Result<List<Comment>> listResult) {
            // Stops the refresh spinner and, on the first finished load, attaches an adapter bound
            // to the current list.
            mRecyclerView.getSwipeToRefresh().setRefreshing(false);
            if (mAdapter == null){
                mAdapter = new CommentAdapter(CommentsActivity.this, mImageLoader);
                mAdapter.setCommentList(commentList);
                mRecyclerView.setAdapter(mAdapter);
            }
        }

        @Override
        protected void postSuccess(Result<List<Comment>> result) {
            if (result.getData().size() != 0){
                if (currentPage == 0){
                    // Page 0 takes the returned list itself, so later pages are appended to that
                    // same list object.
                    commentList = result.getData();
                } else {
                    commentList.addAll(result.getData());

                }

                if (commentList != null) {
                    List<Comment> needRemoveComment = new ArrayList<>();

                    // Each pass walks every top-level comment, earlier pages included. With [reply
                    // id 7 cid 5, comment id 5], the reply moves to merchantComments first and
                    // comment 5 then collects it. With the order reversed, comment 5 finds nothing
                    // yet, and the reply waits for the next page's pass.
                    for (Comment comment : commentList) {
                        if (comment.getCid() != 0) {
                            merchantComments.add(comment);
                            needRemoveComment.add(comment);
                        } else {
                            List<Comment> needRemoveCommentMerc = new ArrayList<>();
                            for (Comment merchantComment : merchantComments) {
                                if (comment.getId() == merchantComment.getCid()) {
                                    if (comment.getComments() == null) {
                                        comment.setComments(new ArrayList<>());
                                    }
                                    comment.getComments().add(merchantComment);
                                    needRemoveCommentMerc.add(merchantComment);
                                }
                            }
                            // Removal waits until the inner loop ends, because removing inside a
                            // for-each would throw ConcurrentModificationException.
                            merchantComments.removeAll(needRemoveCommentMerc);
                        }
                    }
                    // Replies leave the top-level list only after the walk, for the same reason.
                    commentList.removeAll(needRemoveComment);
                }
                mAdapter.setCommentList(commentList);
                mAdapter.notifyDataSetChanged();
                currentPage++;
            } else {
                hasNoMoreData = true;
            }
        }
    }
}
