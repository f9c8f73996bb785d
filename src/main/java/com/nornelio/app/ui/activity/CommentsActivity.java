/*
 * Lists the comments for one merchant, whose id comes from the intent extra "MERCHANT_ID" and is 0
 * when absent. onCreate sets up the recycler view with a swipe-to-refresh listener and a load-more
 * listener, then starts the first load. loadComments keeps loads from overlapping and uses the
 * page and noMore state to decide whether a task starts.
 */
package com.nornelio.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.InjectView;

import com.nornelio.api.vo.Comment;
import com.nornelio.app.R;
import com.nornelio.app.ui.adapter.CommentAdapter;
import com.nornelio.common.ImageLoader;
import com.nornelio.common.basic.BaseActivity;
import com.nornelio.common.widget.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价
 */
public class CommentsActivity extends BaseActivity {
    @InjectView(R.id.recycler_view)
    SuperRecyclerView mRecyclerView;
    CommentAdapter adapter;
    ImageLoader imageLoader;

    public static Intent newIntent(Context context, long merchatId){
        Intent intent = new Intent(context, CommentsActivity.class);
        intent.putExtra("MERCHANT_ID", merchatId);
        return intent;
    }

    /**
     * Paging state used by loadComments; page and noMore go back to 0 and false when clearOld is
     * true.
     */
    long merchantId;
    int page = 0;
    List<Comment> comments = new ArrayList<>();
    List<Comment> newComments = new ArrayList<>();
    boolean noMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comments);
        merchantId = getIntent().getLongExtra("MERCHANT_ID", 0L);
        setupRecyclerView();
        loadComments(false);
    }

    private void setupRecyclerView(){
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        imageLoader = ImageLoader.getInstance();
        mRecyclerView.getSwipeToRefresh().setOnRefreshListener(new CommentsRefreshListener(this));
        mRecyclerView.setOnMoreListener(new CommentsLoadMoreListener(this));
    }

    private LoadCommentsTask loadTask;

    /**
     * 加载评价
     *
     */
    private void loadComments(boolean clearOld) {
        // A request made while a task is still running is dropped, not queued, so repeated refresh
        // or load-more gestures start at most one task at a time.
        if (loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
            return; // 任务给忽略掉
        }

        // The reset comes before the noMore check, so a refresh can load again after the list was
        // marked complete; a plain load-more with noMore set returns without starting a task.
        if (clearOld) {
            page = 0;
            noMore = false;
        }

        if (noMore) {
            return;
        }

        // 执行异步任务
        loadTask = new LoadCommentsTask(this);
        loadTask.execute();
    }

}
