/*
 * Binds LoadingActivity's image view from its layout id after the base injector runs, and clears
 * it again on reset. findRequiredView reports the quoted field description when the id is missing.
 */
package com.nornelio.app.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife.Finder;

import com.nornelio.app.R;
import com.nornelio.common.basic.BaseActivity$$ViewInjector;

public class LoadingActivity$$ViewInjector<T extends LoadingActivity> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.activity_loading_img, "field 'mLoadingImg'");
    target.mLoadingImg = finder.castView(view, R.id.activity_loading_img, "field 'mLoadingImg'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mLoadingImg = null;
  }
}
