/*
 * Holds the views of one comment row for CommentAdapter. The constructor binds the annotated
 * fields from the row view through ButterKnife, which assigns them through the matching
 * ViewInjector.
 */
package com.nornelio.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.app.R;

class CommentAdapter$CommentViewHolder extends RecyclerView.ViewHolder {
    @InjectView(R.id.mHeadPic)
    ImageView mHeadPic;

    @InjectView(R.id.mNickName)
    TextView mNickName;

    @InjectView(R.id.mStar)
    RatingBar mStar;

    @InjectView(R.id.mContent)
    TextView mContent;

    /**
     * Parent of the merchant reply, which CommentAdapter hides or shows as a whole.
     */
    @InjectView(R.id.merchantCommonView)
    View merchantCommentView;   // 商家评论父控件

    @InjectView(R.id.merchantComment)
    TextView merchantComment;

    @InjectView(R.id.mainArea)
    View mainArea;

    @InjectView(R.id.date)
    TextView date;

    public CommentAdapter$CommentViewHolder(View itemView) {
        super(itemView);
        ButterKnife.inject(this, itemView);
    }
}
