/*
 * Feeds a RecyclerView with user comments, each row showing avatar, nickname, stars, text, publish
 * time and an optional merchant reply. The list arrives through setComments and is read by
 * getItemCount and onBindViewHolder. Rows slide in the first time each new higher position is
 * bound.
 */
package com.nornelio.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import com.nornelio.api.vo.Comment;
import com.nornelio.app.R;
import com.nornelio.common.ImageLoader;
import com.nornelio.common.ImageOptions;
import com.nornelio.common.util.DateFormatter;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter$CommentViewHolder> {
    private LayoutInflater inflater;
    private List<Comment> comments;
    private ImageLoader imageLoader;

    public CommentAdapter(Context context, ImageLoader imageLoader) {
        inflater = LayoutInflater.from(context);
        this.imageLoader = imageLoader;
    }

    /**
     * Does not notify the RecyclerView, so the caller must trigger a refresh for the new list to
     * show.
     */
    public void setComments(List<Comment> comments) {
        this.comments = comments;
    }

    @Override
    public CommentAdapter$CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentAdapter$CommentViewHolder(inflater.inflate(R.layout.comment, parent, false));
    }

    @Override
    public void onBindViewHolder(CommentAdapter$CommentViewHolder holder, int position) {
        Comment comment = comments.get(position);
        holder.mNickName.setText(comment.getNickName());
        // Reset to visible first because holders are reused, or a row hidden for empty text would
        // stay hidden for the next comment.
        holder.mContent.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(comment.getContent())) {
            holder.mContent.setVisibility(View.GONE);
        } else {
            holder.mContent.setText(comment.getContent());
        }
        holder.mStar.setRating((float) comment.getStar());
        // A null publish date shows the fallback text instead of failing on getTime.
        holder.date.setText(comment.getPublishDate() != null ? DateFormatter.formatTime(comment.getPublishDate().getTime()) : "未知时间");
        imageLoader.displayImage(comment.getHeadPic(), holder.mHeadPic, ImageOptions.defaultOptions(), 4);

        // 处理商家回复
        if (comment.getComments() != null && !comment.getComments().isEmpty()) {
            holder.merchantCommentView.setVisibility(View.VISIBLE);  // 评论父view
            holder.merchantComment.setText(comment.getComments().get(0).getContent());   // 商家回复
        }else {
            holder.merchantCommentView.setVisibility(View.GONE);
        }
        // Runs after the nested-comment check, so a reply overrides it. With no nested comments
        // and a reply present, the view is hidden and then shown again with the reply text.
        if (comment.getReply() != null) {
            holder.merchantCommentView.setVisibility(View.VISIBLE);
            holder.merchantComment.setText(comment.getReply().getContent());
        }

        animateItem(holder.mainArea, position);
    }

    @Override
    public void d(CommentAdapter$CommentViewHolder holder) {
        super.d(holder);
        holder.mainArea.clearAnimation();
    }

    @Override
    public int getItemCount() {
        // Returns zero before setComments, so onBindViewHolder never reads a null list.
        return comments == null ? 0 : comments.size();
    }

    /**
     * Highest position animated so far, where -1 lets position 0 animate. It is never reset, so
     * after binding 0, 1 and 2, scrolling back to 1 does not replay the slide-in.
     */
    private int lastAnimatedPosition = -1;
    private void animateItem(View view, int position) {
        if (position > lastAnimatedPosition) {
            view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.item_bottom_in));
            lastAnimatedPosition = position;
        }
    }

}
