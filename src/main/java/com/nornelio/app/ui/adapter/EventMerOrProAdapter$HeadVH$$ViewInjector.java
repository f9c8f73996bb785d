/*
 * Fills the four view fields of EventMerOrProAdapter.HeadVH from the header row when the holder's
 * constructor calls ButterKnife.inject, and reset sets the same fields back to null. Every id is
 * required, so the header layout must contain all four.
 */
package com.nornelio.app.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.nornelio.app.R;

public class EventMerOrProAdapter$HeadVH$$ViewInjector<T extends EventMerOrProAdapter.HeadVH>
        implements Injector<T> {
    @Override
    public void inject(final Finder finder, final T target, Object source) {
        target.mPicture = finder.castView((View) finder.findRequiredView(source, R.id.picture, "field 'mPicture'"), R.id.picture, "field 'mPicture'");
        target.title = finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        target.viewLine = (View) finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        // The view found under event_rules_detail_layout is cast to WebView, so the header layout
        // must place a WebView at that id.
        target.mWebView = finder.castView((View) finder.findRequiredView(source, R.id.event_rules_detail_layout, "field 'mWebView'"), R.id.event_rules_detail_layout, "field 'mWebView'");
    }

    @Override
    public void reset(T target) {
        target.mPicture = null;
        target.title = null;
        target.viewLine = null;
        target.mWebView = null;
    }
}
