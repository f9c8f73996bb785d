/*
 * Binds the view with id list into the activity's mListView after the base class has done its own
 * injection. On reset it clears that field after the base reset, so the activity no longer holds a
 * reference to the list view.
 */
package com.nornelio.app.home.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.nornelio.app.R;

@SuppressWarnings("ALL")
public class UserAddressActivity$$ViewInjector<T extends com.nornelio.app.home.ui.activity.UserAddressActivity> extends com.nornelio.common.basic.BaseActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list, "field 'mListView'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mListView = null;
  }
}
