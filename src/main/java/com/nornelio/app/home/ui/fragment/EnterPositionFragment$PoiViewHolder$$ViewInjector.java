/*
 * Binds a search-result row's clickable area and its two address text views into a PoiViewHolder,
 * whose constructor triggers this through ButterKnife.inject. reset clears the same fields.
 */
package com.nornelio.app.home.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.nornelio.app.R;

public class EnterPositionFragment$PoiViewHolder$$ViewInjector<T extends com.nornelio.app.home.ui.fragment.EnterPositionFragment.PoiViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // Required lookups make a row layout missing any of these ids fail as soon as the holder is
    // created.
    view = finder.findRequiredView(source, R.id.main_area, "field 'mainArea'");
      target.mainArea = view;
    view = finder.findRequiredView(source, R.id.addressFirst, "field 'addressFirst'");
      target.addressFirst = finder.castView(view, R.id.addressFirst, "field 'addressFirst'");
    view = finder.findRequiredView(source, R.id.addressSecond, "field 'addressSecond'");
      target.addressSecond = finder.castView(view, R.id.addressSecond, "field 'addressSecond'");
  }

  @Override public void reset(T target) {

    target.mainArea = null;
    target.addressFirst = null;
    target.addressSecond = null;
  }
}
