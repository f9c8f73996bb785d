/*
 * Binds NoticeActivity's fragment container field after the base activity's bindings, and on reset
 * nulls it after the base reset.
 */
package com.nornelio.app.ui.personal;

import android.view.View;

import butterknife.ButterKnife;

import com.nornelio.app.R;
import com.nornelio.common.basic.BaseFragmentActivity$$ViewInjector;

public class NoticeActivity$$ViewInjector<T extends NoticeActivity> extends BaseFragmentActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // This is a required lookup: inject fails if the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.main_fragment, "field 'mMainFragment'");
    target.mMainFragment = finder.castView(view, R.id.main_fragment, "field 'mMainFragment'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mMainFragment = null;
  }
}
