/*
 * Feeds a RecyclerView of user comments. onCreateViewHolder inflates item_comment and the holder
 * injects its views. onBindViewHolder then fills in the nickname, optional content, star rating,
 * date, avatar and the first merchant reply. setCommentList only swaps the list reference, so the
 * caller must issue a notify call afterwards for the screen to change. Each row's mainArea slides
 * in the first time its position is bound, as tracked by lastPosition, and the animation is
 * cleared when the row is detached.
 */
package com.nornelio.app.home.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.api.vo.Comment;
import com.nornelio.app.R;
import com.nornelio.app.home.util.ImageLoader;
import com.nornelio.app.home.util.ImageOptions;
import com.nornelio.common.util.DateUtil;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {

    private LayoutInflater mInflater;
    private List<Comment> commentList;
    private ImageLoader mImageLoader;
    /**
     * Holds the highest position animated so far. It starts at -1 so that position 0 animates on
     * its first bind. It is never reset, so replacing the list does not replay animations for
     * positions already reached.
     */
    private int lastPosition = -1;

    @Override
    public void onViewDetachedFromWindow(CommentViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Clearing on detach keeps a detached row from carrying a running slide-in animation into
        // its next use.
        holder.mainArea.clearAnimation();
    }
    public CommentAdapter(Context context, ImageLoader imageLoader) {
        mInflater = LayoutInflater.from(context);
        this.mImageLoader = imageLoader;
    }

    public void setCommentList(List<Comment> commentList) {
        this.commentList = commentList;
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.item_comment, parent, false);
        return new CommentViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position) {
        Comment c = commentList.get(position);
        holder.mNickName.setText(c.getNickName());
        // Visibility is set back to VISIBLE first because a recycled holder may still be GONE from
        // an earlier comment with empty content.
        holder.mContent.setVisibility(View.VISIBLE);
        if ( TextUtils.isEmpty(c.getContent())) {
            holder.mContent.setVisibility(View.GONE);
        }else{
            holder.mContent.setText(c.getContent());
        }
        holder.mStar.setRating(c.getStar());
        // When the publish date is missing, the fixed text 未知时间 ("unknown time") is shown instead
        // of a formatted date.
        holder.date.setText(c.getPublishDate() != null?DateUtil.dateFormat2(c.getPublishDate().getTime()):"未知时间");
        mImageLoader.displayImage(c.getHeadPic(), holder.mHeadPic, ImageOptions.getHeadImageOptions(), 1);
        // Only the first merchant reply is shown. The whole reply block is hidden when the list is
        // null or empty, so a recycled row does not keep an old reply.
        if(c.getComments() != null && !c.getComments().isEmpty()){
            holder.merchantCommentView.setVisibility(View.VISIBLE);
            holder.merchantComment.setText(c.getComments().get(0).getContent());
        }else{
            holder.merchantCommentView.setVisibility(View.GONE);
        }
        setAnimation(holder.mainArea, position);
    }

    @Override
    public int getItemCount() {
        return commentList == null ? 0 : commentList.size();
    }

    static class CommentViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.head_pic)
        ImageView mHeadPic;

        @InjectView(R.id.nick_name)
        TextView mNickName;

        @InjectView(R.id.star)
        RatingBar mStar;

        @InjectView(R.id.content)
        TextView mContent;

        @InjectView(R.id.main_area)
        View mainArea;

        @InjectView(R.id.date)
        TextView date;

        @InjectView(R.id.merchant_comment_view)
        View merchantCommentView;

        @InjectView(R.id.merchant_comment)
        TextView merchantComment;

        public CommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * Here is the key method to apply the animation
     */
    private void setAnimation(View viewToAnimate, int position)
    {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition)
        {
            // For example, binding positions 0, 1 and 2 animates each one and leaves lastPosition
            // at 2. Scrolling back to position 1 then plays no animation, while reaching position
            // 3 does.
            Animation animation = AnimationUtils.loadAnimation(viewToAnimate.getContext(), R.anim.item_bottom_in);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }
}
