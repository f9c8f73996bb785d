/*
 * ButterKnife injector for the merchant and product search screen. After the base injector runs,
 * it finds eight required views by numeric id and casts each to its field's type. reset clears the
 * same eight fields after the base reset. If any id is missing, findRequiredView fails during
 * inject, and the description string names the field.
 */
package com.nornelio.app.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.nornelio.app.ui.view.CmSearchView;
import com.nornelio.common.basic.BaseActivity$$ViewInjector;
import com.nornelio.common.widget.SuperRecyclerView;

public class SearchMerOrProductActivity$$ViewInjector<T extends SearchMerOrProductActivity> extends BaseActivity$$ViewInjector<T> {
    @Override public void inject(Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        // The back button's text and the button itself, followed by the result list and the search
        // trigger.
        view = finder.findRequiredView(source, 2131558643, "field 'mTitleLeft'");
        target.mTitleLeft = finder.castView(view, 2131558643, "field 'mTitleLeft'");
        view = finder.findRequiredView(source, 2131558642, "field 'mTitleLeftBtn'");
        target.mTitleLeftBtn = finder.castView(view, 2131558642, "field 'mTitleLeftBtn'");
        view = finder.findRequiredView(source, 2131558525, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, 2131558525, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, 2131558645, "field 'mSearch'");
        target.mSearch = finder.castView(view, 2131558645, "field 'mSearch'");
        // The history list, its clear button, and the panel that the activity shows or hides.
        view = finder.findRequiredView(source, 2131558952, "field 'mSearchHistoryItem'");
        target.mSearchHistoryItem = finder.castView(view, 2131558952, "field 'mSearchHistoryItem'");
        view = finder.findRequiredView(source, 2131558953, "field 'mClearHistory'");
        target.mClearHistory = finder.castView(view, 2131558953, "field 'mClearHistory'");
        view = finder.findRequiredView(source, 2131558951, "field 'mViewSerachHistory'");
        target.mViewSerachHistory = finder.castView(view, 2131558951, "field 'mViewSerachHistory'");
        // The input view that the activity attaches its text watcher to.
        view = finder.findRequiredView(source, 2131558644, "field 'mSearchView'");
        target.mSearchView = finder.castView(view, 2131558644, "field 'mSearchView'");
    }

    /**
     * The base reset runs first, then the fields are nulled in the order inject set them.
     */
    @Override public void reset(T target) {
        super.reset(target);

        target.mTitleLeft = null;
        target.mTitleLeftBtn = null;
        target.mRecyclerView = null;
        target.mSearch = null;
        target.mSearchHistoryItem = null;
        target.mClearHistory = null;
        target.mViewSerachHistory = null;
        target.mSearchView = null;
    }
}
