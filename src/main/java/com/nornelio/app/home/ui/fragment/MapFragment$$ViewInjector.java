/*
 * Binds MapFragment's map view and confirm button from a view source, and nulls them on reset; the
 * base-class binding runs first in both directions, so BaseFragment's own fields are handled too.
 */
package com.nornelio.app.home.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;

public class MapFragment$$ViewInjector<T extends com.nornelio.app.home.ui.fragment.MapFragment> extends com.nornelio.common.basic.BaseFragment$$ViewInjector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // Each required lookup fails with its field description if the view is absent; castView
    // converts the found view to the field's type.
    view = finder.findRequiredView(source, 2131558739, "field 'mapView'");
    target.mapView = finder.castView(view, 2131558739, "field 'mapView'");
    view = finder.findRequiredView(source, 2131558740, "field 'confirm'");
    target.confirm = finder.castView(view, 2131558740, "field 'confirm'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mapView = null;
    target.confirm = null;
  }
}
