/*
 * Binds nine views of SelectLocationActivity after the base bindings run. The location row, the
 * back button and the city chooser are stored as plain Views, matching their field types. The rest
 * are cast through castView to their declared types. Every lookup is required, so a layout missing
 * any of these ids fails during inject, and reset nulls each field once the layout is torn down.
 */
package com.nornelio.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;

public class SelectLocationActivity$$ViewInjector<T extends com.nornelio.app.ui.activity.SelectLocationActivity> extends com.nornelio.common.basic.BaseActivity$$ViewInjector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, 2131558657, "field 'location'");
    target.location = view;
    view = finder.findRequiredView(source, 2131558659, "field 'currentLocation'");
    target.currentLocation = finder.castView(view, 2131558659, "field 'currentLocation'");
    view = finder.findRequiredView(source, 2131558655, "field 'searchText'");
    target.searchText = finder.castView(view, 2131558655, "field 'searchText'");
    view = finder.findRequiredView(source, 2131558642, "field 'titleLeftBtn'");
    target.titleLeftBtn = view;
    view = finder.findRequiredView(source, 2131558662, "field 'historyAddress'");
    target.historyAddress = finder.castView(view, 2131558662, "field 'historyAddress'");
    view = finder.findRequiredView(source, 2131558660, "field 'mMyAddressTv'");
    target.mMyAddressTv = finder.castView(view, 2131558660, "field 'mMyAddressTv'");
    view = finder.findRequiredView(source, 2131558661, "field 'mMyAddress'");
    target.mMyAddress = finder.castView(view, 2131558661, "field 'mMyAddress'");
    view = finder.findRequiredView(source, 2131558653, "field 'mSelectCity'");
    target.mSelectCity = view;
    view = finder.findRequiredView(source, 2131558654, "field 'mCityName'");
    target.mCityName = finder.castView(view, 2131558654, "field 'mCityName'");
  }

  @Override public void reset(T target) {
    // The base reset runs first, then all nine fields of this class are cleared.
    super.reset(target);

    target.location = null;
    target.currentLocation = null;
    target.searchText = null;
    target.titleLeftBtn = null;
    target.historyAddress = null;
    target.mMyAddressTv = null;
    target.mMyAddress = null;
    target.mSelectCity = null;
    target.mCityName = null;
  }
}
