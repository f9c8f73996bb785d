/*
 * Binds the location screen's three views into SelectLocationActivity. inject resolves each id as
 * a required view after the superclass bindings, casting where the field is narrower than View,
 * and reset sets the three fields back to null.
 */
package com.nornelio.app.home.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.nornelio.app.R;
import com.nornelio.common.basic.BaseActivity$$ViewInjector;

public class SelectLocationActivity$$ViewInjector<T extends SelectLocationActivity> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.location, "field 'location'");
    // location is a plain View field, so it is stored without a cast.
    target.location = view;
    view = finder.findRequiredView(source, R.id.currentLocation, "field 'currentLocation'");
    target.currentLocation = finder.castView(view, R.id.currentLocation, "field 'currentLocation'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.location = null;
    target.currentLocation = null;
    target.listView = null;
  }
}
