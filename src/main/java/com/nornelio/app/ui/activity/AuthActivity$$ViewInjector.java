/*
 * Binds the four views of an AuthActivity into its fields after the base binding, and clears them
 * again on reset.
 */
package com.nornelio.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.nornelio.common.basic.BaseActivity$$ViewInjector;

public class AuthActivity$$ViewInjector<T extends com.nornelio.app.ui.activity.AuthActivity>
extends BaseActivity$$ViewInjector<T> {
  /**
   * The superclass binding runs first so base views are set before this class's own; each lookup
   * is required, so a layout lacking one of these ids fails here instead of leaving a null field.
   */
  @Override public void inject(final Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, 2131558521, "field 'mIvCredentials'");
    target.mIvCredentials = finder.castView(view, 2131558521, "field 'mIvCredentials'");
    view = finder.findRequiredView(source, 2131558522, "field 'mTvNoCredentials'");
    target.mTvNoCredentials = finder.castView(view, 2131558522, "field 'mTvNoCredentials'");
    view = finder.findRequiredView(source, 2131558523, "field 'mIvLicences'");
    target.mIvLicences = finder.castView(view, 2131558523, "field 'mIvLicences'");
    view = finder.findRequiredView(source, 2131558524, "field 'mNoLicences'");
    target.mNoLicences = finder.castView(view, 2131558524, "field 'mNoLicences'");
  }

  /**
   * Nulls each bound field after the base reset so the activity stops holding these views.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.mIvCredentials = null;
    target.mTvNoCredentials = null;
    target.mIvLicences = null;
    target.mNoLicences = null;
  }
}
