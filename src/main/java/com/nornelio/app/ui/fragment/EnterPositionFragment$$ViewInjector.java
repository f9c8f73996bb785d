/*
 * Binds EnterPositionFragment's search field, list, manual-address entry and title back button
 * from a view source, and clears all four on reset; there is no base class to delegate to. The two
 * fields typed as View take the found view directly, without castView.
 */
package com.nornelio.app.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class EnterPositionFragment$$ViewInjector<T extends com.nornelio.app.ui.fragment.EnterPositionFragment> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558655, "field 'searchText'");
    target.searchText = finder.castView(view, 2131558655, "field 'searchText'");
    view = finder.findRequiredView(source, 2131558525, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, 2131558525, "field 'recyclerView'");
    view = finder.findRequiredView(source, 2131558757, "field 'manual_address'");
    target.manual_address = view;
    view = finder.findRequiredView(source, 2131558642, "field 'titleLeftBtn'");
    target.titleLeftBtn = view;
  }

  @Override public void reset(T target) {

    target.searchText = null;
    target.recyclerView = null;
    target.manual_address = null;
    target.titleLeftBtn = null;
  }
}
