/*
 * Binds the eight views SearchMerOrProductActivity uses: title bar, search button and box, history
 * list, clear link, history panel and results list. inject first lets BaseActivity's binder fill
 * the inherited fields, then looks up each id in source and assigns it. reset undoes both in the
 * same order.
 */
package com.nornelio.app.home.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.nornelio.app.R;
import com.nornelio.common.basic.BaseActivity$$ViewInjector;

public class SearchMerOrProductActivity$$ViewInjector<T extends com.nornelio.app.home.ui.activity.SearchMerOrProductActivity> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // Each step finds the view by id and casts it to the target field's declared type. The quoted
    // field name appears in the error raised when the id is missing from the layout or the cast
    // fails.
    view = finder.findRequiredView(source, R.id.title_left, "field 'mTitleLeft'");
    target.mTitleLeft = finder.castView(view, R.id.title_left, "field 'mTitleLeft'");
    view = finder.findRequiredView(source, R.id.title_left_btn, "field 'mTitleLeftBtn'");
    target.mTitleLeftBtn = finder.castView(view, R.id.title_left_btn, "field 'mTitleLeftBtn'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.search, "field 'mSearch'");
    target.mSearch = finder.castView(view, R.id.search, "field 'mSearch'");
    view = finder.findRequiredView(source, R.id.search_history_item, "field 'mSearchHistoryItem'");
    target.mSearchHistoryItem = finder.castView(view, R.id.search_history_item, "field 'mSearchHistoryItem'");
    view = finder.findRequiredView(source, R.id.clear_history, "field 'mClearHistory'");
    target.mClearHistory = finder.castView(view, R.id.clear_history, "field 'mClearHistory'");
    view = finder.findRequiredView(source, R.id.view_serach_history, "field 'mViewSerachHistory'");
    target.mViewSerachHistory = finder.castView(view, R.id.view_serach_history, "field 'mViewSerachHistory'");
    view = finder.findRequiredView(source, R.id.search_view, "field 'mSearchView'");
    target.mSearchView = finder.castView(view, R.id.search_view, "field 'mSearchView'");
  }

  /**
   * Nulling every bound field releases the views, so the activity no longer holds the old view
   * hierarchy after unbinding.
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
