/*
 * Fills a PoiViewHolder's row area and two address text views from a row view, and nulls them on
 * reset. mainArea is a plain View and is assigned without castView, while the two text views are
 * cast to their field type.
 */
package com.nornelio.app.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class EnterPositionFragment$PoiViewHolder$$ViewInjector<T extends com.nornelio.app.ui.fragment.EnterPositionFragment$PoiViewHolder> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558565, "field 'mainArea'");
    target.mainArea = view;
    view = finder.findRequiredView(source, 2131558827, "field 'addressFirst'");
    target.addressFirst = finder.castView(view, 2131558827, "field 'addressFirst'");
    view = finder.findRequiredView(source, 2131558828, "field 'addressSecond'");
    target.addressSecond = finder.castView(view, 2131558828, "field 'addressSecond'");
  }

  @Override public void reset(T target) {

    target.mainArea = null;
    target.addressFirst = null;
    target.addressSecond = null;
  }
}
