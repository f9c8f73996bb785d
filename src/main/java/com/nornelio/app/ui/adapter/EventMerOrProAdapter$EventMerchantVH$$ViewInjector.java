/*
 * Binds each view field of EventMerOrProAdapter.EventMerchantVH to the view with the matching id
 * under the source row, and clears them again. ButterKnife.inject, called from the holder's
 * constructor, reaches inject here, and reset undoes it by setting the same ten fields to null.
 * Every lookup is required, so a merchant row layout missing any of these ids fails while the
 * holder is being built.
 */
package com.nornelio.app.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.nornelio.app.R;

public class EventMerOrProAdapter$EventMerchantVH$$ViewInjector<T extends EventMerOrProAdapter.EventMerchantVH>
        implements Injector<T> {
    @Override
    public void inject(final Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field description when the id is absent. castView
        // then narrows the View to the field's declared type and names the same field if the cast
        // does not fit.
        target.mPicture = finder.castView((View) finder.findRequiredView(source, R.id.picture, "field 'mPicture'"), R.id.picture, "field 'mPicture'");
        target.mFixedLayout = finder.castView((View) finder.findRequiredView(source, R.id.fixed_layout, "field 'mFixedLayout'"), R.id.fixed_layout, "field 'mFixedLayout'");
        target.mView = finder.castView((View) finder.findRequiredView(source, 2131558704, "field 'mView'"), 2131558704, "field 'mView'");
        target.mHeadPic = finder.castView((View) finder.findRequiredView(source, R.id.iv_side_mer_pic, "field 'mHeadPic'"), R.id.iv_side_mer_pic, "field 'mHeadPic'");
        // mBaseLine is declared as a plain View, so the found view is assigned without castView.
        target.mBaseLine = (View) finder.findRequiredView(source, R.id.base_line, "field 'mBaseLine'");
        target.mName = finder.castView((View) finder.findRequiredView(source, 2131558515, "field 'mName'"), 2131558515, "field 'mName'");
        target.mComment = finder.castView((View) finder.findRequiredView(source, R.id.tv_good_comment, "field 'mComment'"), R.id.tv_good_comment, "field 'mComment'");
        target.mBtOk = finder.castView((View) finder.findRequiredView(source, R.id.bt_ok, "field 'mBtOk'"), R.id.bt_ok, "field 'mBtOk'");
        target.mItemMain = finder.castView((View) finder.findRequiredView(source, R.id.item_main, "field 'mItemMain'"), R.id.item_main, "field 'mItemMain'");
        target.overRange = finder.castView((View) finder.findRequiredView(source, R.id.out_of_range, "field 'overRange'"), R.id.out_of_range, "field 'overRange'");
    }

    @Override
    public void reset(T target) {
        target.mPicture = null;
        target.mFixedLayout = null;
        target.mView = null;
        target.mHeadPic = null;
        target.mBaseLine = null;
        target.mName = null;
        target.mComment = null;
        target.mBtOk = null;
        target.mItemMain = null;
        target.overRange = null;
    }
}
