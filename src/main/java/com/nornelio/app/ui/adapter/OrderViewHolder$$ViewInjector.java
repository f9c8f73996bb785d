/*
 * Wires the nine view fields of an OrderViewHolder to views found in its item layout, and clears
 * them again. ButterKnife.inject in the OrderViewHolder constructor reaches inject, which looks
 * each view up in the source by its resource id and stores it on the holder; reset sets every
 * field back to null.
 */
package com.nornelio.app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class OrderViewHolder$$ViewInjector<T extends com.nornelio.app.ui.adapter.OrderViewHolder>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup goes through findRequiredView, which fails when the layout lacks that id,
        // and then castView, which fails when the found view is not of the field's type; the
        // quoted string names the field in that failure message.
        View view;
        // mainArea is declared as a plain View, so the found view is stored without a castView
        // check.
        view = finder.findRequiredView(source, 2131558565, "field 'mainArea'");
        target.mainArea = (View) view;
        view = finder.findRequiredView(source, 2131558619, "field 'createDate'");
        target.createDate = (TextView) finder.castView(view, 2131558619, "field 'createDate'");
        view = finder.findRequiredView(source, 2131558541, "field 'headPic'");
        target.headPic = (ImageView) finder.castView(view, 2131558541, "field 'headPic'");
        view = finder.findRequiredView(source, 2131558608, "field 'merchantName'");
        target.merchantName = (TextView) finder.castView(view, 2131558608, "field 'merchantName'");
        view = finder.findRequiredView(source, 2131558824, "field 'totalQuantity'");
        target.totalQuantity = (TextView) finder.castView(view, 2131558824, "field 'totalQuantity'");
        view = finder.findRequiredView(source, 2131558825, "field 'price'");
        target.price = (TextView) finder.castView(view, 2131558825, "field 'price'");
        view = finder.findRequiredView(source, 2131558604, "field 'status'");
        target.status = (TextView) finder.castView(view, 2131558604, "field 'status'");
        view = finder.findRequiredView(source, 2131558822, "field 'mDots'");
        target.mDots = (ImageView) finder.castView(view, 2131558822, "field 'mDots'");
        view = finder.findRequiredView(source, 2131558823, "field 'mIvTasteTag'");
        target.mIvTasteTag = (ImageView) finder.castView(view, 2131558823, "field 'mIvTasteTag'");
    }

    @Override
    public void reset(T target) {
        // Drops the holder's references to its views, so the holder must be injected again before
        // these fields are used.
        target.mainArea = null;
        target.createDate = null;
        target.headPic = null;
        target.merchantName = null;
        target.totalQuantity = null;
        target.price = null;
        target.status = null;
        target.mDots = null;
        target.mIvTasteTag = null;
    }
}
