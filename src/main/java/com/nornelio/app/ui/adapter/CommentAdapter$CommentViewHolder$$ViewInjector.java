/*
 * Binds the eight views of a comment row into a CommentViewHolder and clears them on reset. Each
 * field is looked up by id under source, checked and cast to its field type, and then stored on
 * the target. A missing view fails at lookup with a message naming the field.
 */
package com.nornelio.app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.nornelio.app.R;

public class CommentAdapter$CommentViewHolder$$ViewInjector<T extends com.nornelio.app.ui.adapter.CommentAdapter$CommentViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final Finder finder, final T target, Object source) {
        target.mHeadPic = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131558573, "field 'mHeadPic'"), 2131558573, "field 'mHeadPic'");
        target.mNickName = (TextView) finder.castView((View) finder.findRequiredView(source, 2131558778, "field 'mNickName'"), 2131558778, "field 'mNickName'");
        target.mStar = (RatingBar) finder.castView((View) finder.findRequiredView(source, 2131558550, "field 'mStar'"), 2131558550, "field 'mStar'");
        target.mContent = (TextView) finder.castView((View) finder.findRequiredView(source, 2131558779, "field 'mContent'"), 2131558779, "field 'mContent'");
        // mainArea and merchantCommentView are plain View fields, so they are stored without
        // castView.
        target.mainArea = (View) finder.findRequiredView(source, R.id.mainArea, "field 'mainArea'");
        target.date = (TextView) finder.castView((View) finder.findRequiredView(source, 2131558780, "field 'date'"), 2131558780, "field 'date'");
        target.merchantCommentView = (View) finder.findRequiredView(source, 2131558782, "field 'merchantCommentView'");
        // castView infers the merchantComment field type, so no explicit cast is written here.
        target.merchantComment = finder.castView((View) finder.findRequiredView(source, 2131558784, "field 'merchantComment'"), 2131558784, "field 'merchantComment'");
    }

    /**
     * Nulls every bound field so the holder no longer references the row's views.
     */
    @Override
    public void reset(T target) {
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
