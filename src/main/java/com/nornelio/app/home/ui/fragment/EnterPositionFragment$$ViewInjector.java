/*
 * Looks up the search box, result list, manual-address entry and back button in
 * EnterPositionFragment's layout and assigns them to its fields; reset nulls the same four. The
 * fragment extends the support Fragment, so this injector implements the injector interface
 * directly and binds no base fields.
 */
package com.nornelio.app.home.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.nornelio.app.R;

public class EnterPositionFragment$$ViewInjector<T extends com.nornelio.app.home.ui.fragment.EnterPositionFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.search_text, "field 'searchText'");
      target.searchText = finder.castView(view, R.id.search_text, "field 'searchText'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
      target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.manual_address, "field 'manual_address'");
      target.manual_address = view;
    view = finder.findRequiredView(source, R.id.title_left_btn, "field 'titleLeftBtn'");
      target.titleLeftBtn = view;
  }

  @Override public void reset(T target) {

    target.searchText = null;
    target.recyclerView = null;
    target.manual_address = null;
    target.titleLeftBtn = null;
  }
}
