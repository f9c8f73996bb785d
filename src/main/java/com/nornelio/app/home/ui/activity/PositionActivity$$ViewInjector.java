/*
 * Binds PositionActivity's fragment container after the base injector's views, requiring the id to
 * be present and casting it to FrameLayout; reset calls the base reset and then nulls the field.
 */
package com.nornelio.app.home.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.nornelio.app.R;
import com.nornelio.common.basic.BaseFragmentActivity$$ViewInjector;

public class PositionActivity$$ViewInjector<T extends com.nornelio.app.home.ui.activity.PositionActivity> extends BaseFragmentActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.fragment_container, "field 'fragmentContainer'");
    target.fragmentContainer = finder.castView(view, R.id.fragment_container, "field 'fragmentContainer'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.fragmentContainer = null;
  }
}
