/*
 * Looks up each of the eight views a comment row needs by id within source and assigns them to the
 * CommentViewHolder fields. findRequiredView fails with the quoted field name in its message when
 * an id is missing from the layout, so injection stops at the first missing view. mainArea and
 * merchantCommentView are declared as plain View, so those two are assigned directly without
 * castView. reset sets all eight fields back to null.
 */
package com.nornelio.app.home.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nornelio.app.R;

@SuppressWarnings("ALL")
public class CommentAdapter$CommentViewHolder$$ViewInjector<T extends com.nornelio.app.home.ui.adapter.CommentAdapter.CommentViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.head_pic, "field 'mHeadPic'");
    target.mHeadPic = finder.castView(view, R.id.head_pic, "field 'mHeadPic'");
    view = finder.findRequiredView(source, R.id.nick_name, "field 'mNickName'");
    target.mNickName = finder.castView(view, R.id.nick_name, "field 'mNickName'");
    view = finder.findRequiredView(source, R.id.star, "field 'mStar'");
    target.mStar = finder.castView(view, R.id.star, "field 'mStar'");
    view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.content, "field 'mContent'");
    view = finder.findRequiredView(source, R.id.main_area, "field 'mainArea'");
    target.mainArea = view;
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.merchant_comment_view, "field 'merchantCommentView'");
    target.merchantCommentView = view;
    view = finder.findRequiredView(source, R.id.merchant_comment, "field 'merchantComment'");
    target.merchantComment = finder.castView(view, R.id.merchant_comment, "field 'merchantComment'");
  }

  /**
   * Nulling the fields lets the holder drop its references to the row's views.
   */
  @Override public void reset(T target) {
    target.mHeadPic = null;
    target.mNickName = null;
    target.mStar = null;
    target.mContent = null;
    target.mainArea = null;
    target.date = null;
    target.merchantCommentView = null;
    target.merchantComment = null;
  }
}
