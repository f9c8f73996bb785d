/*
 * Binds three views of SelectAddressActivity to its fields after the base class binds its own, and
 * clears them again on reset. Each lookup is required, so a layout lacking one of these ids fails
 * during inject rather than later with a null field.
 */
package com.nornelio.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;

public class SelectAddressActivity$$ViewInjector<T extends com.nornelio.app.ui.activity.SelectAddressActivity> extends com.nornelio.common.basic.BaseActivity$$ViewInjector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    // Inherited bindings are set first, then this class's three fields.
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, 2131558646, "field 'mLinearAddressNotExceed'");
    target.mLinearAddressNotExceed = finder.castView(view, 2131558646, "field 'mLinearAddressNotExceed'");
    view = finder.findRequiredView(source, 2131558647, "field 'mTvExceed'");
    target.mTvExceed = finder.castView(view, 2131558647, "field 'mTvExceed'");
    view = finder.findRequiredView(source, 2131558648, "field 'mLinearAddressExceed'");
    target.mLinearAddressExceed = finder.castView(view, 2131558648, "field 'mLinearAddressExceed'");
  }

  @Override public void reset(T target) {
    // Runs the base reset first, then nulls this class's fields so no view reference outlives the
    // layout.
    super.reset(target);

    target.mLinearAddressNotExceed = null;
    target.mTvExceed = null;
    target.mLinearAddressExceed = null;
  }
}
