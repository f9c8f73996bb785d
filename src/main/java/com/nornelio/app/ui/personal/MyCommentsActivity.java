/*
 * Paged list of the user's own comments in a SuperRecyclerView, opened through buildIntent.
 * onCreate injects the views, sets up a linear list with refresh and load-more listeners, and
 * loads once without the refresh reset. loadData returns early while a LoadCommentsTask is RUNNING
 * or once endReached is set. A refresh first puts page back to 0 and clears endReached so that
 * loading can start again.
 */
package com.nornelio.app.ui.personal;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.api.vo.Comment;
import com.nornelio.app.R;
import com.nornelio.app.ui.adapter.CommentAdapter;
import com.nornelio.common.ImageLoader;
import com.nornelio.common.basic.BaseActivity;
import com.nornelio.common.widget.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MyCommentsActivity extends BaseActivity {

    @InjectView(R.id.comments_recycler_view)
    SuperRecyclerView mRecyclerView;

    ImageLoader userManager;
    CommentAdapter commentAdapter;

    private LoadCommentsTask loadTask;

    /**
     * Page index, 0 for the first page.
     */
    int page = 0;
    List<Comment> comments = new ArrayList<>();
    private List<Comment> loadedComments = new ArrayList<>();

    /**
     * Once true, loadData starts no task until a refresh clears it.
     */
    boolean endReached = false;

    public static Intent buildIntent(Context context){
        Intent intent = new Intent(context, MyCommentsActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycomments);
        // Injection must follow setContentView and come before initViews, which uses
        // mRecyclerView.
        ButterKnife.inject(this);

        initViews();
        // Passing false skips the reset, which has no effect on the first call because page
        // already starts at 0 and endReached at false.
        loadData(false);
    }

    private void initViews() {
        // use a linear layout manager
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        userManager = ImageLoader.getInstance();

        mRecyclerView.getSwipeToRefresh().setOnRefreshListener(new CommentRefreshListener(this));
        mRecyclerView.setOnMoreListener(new CommentMoreListener(this));
    }

    private void loadData(boolean refresh) {
        // Returns early, so a refresh asked for during a running load is lost, and page and
        // endReached keep their values.
        if (loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
            return;
        }
        if (refresh) {
            page = 0;
            endReached = false;
        }
        // After the end is reached, only a refresh, which clears the flag just above, can start
        // another task.
        if (endReached) {
            return;
        }
        loadTask = new LoadCommentsTask(this);
        loadTask.execute();

    }

}
