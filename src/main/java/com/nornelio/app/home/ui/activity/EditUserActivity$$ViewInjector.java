/*
 * Binds the name field and the ok button from the inflated views into an EditUserActivity, after
 * the base class's bindings. It routes ok clicks to the activity's onClick, and reset clears both
 * references.
 */
package com.nornelio.app.home.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nornelio.app.R;
import com.nornelio.common.basic.BaseActivity$$ViewInjector;

public class EditUserActivity$$ViewInjector<T extends EditUserActivity>
  extends BaseActivity$$ViewInjector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.edit_user_name, "field 'editUserName'");
    target.editUserName = finder.castView(view, R.id.edit_user_name, "field 'editUserName'");
    // The description names both the field and the click method, so ButterKnife's error message
    // for a missing view lists both uses.
    view = finder.findRequiredView(source, R.id.ok, "field 'ok' and method 'onClick'");
    target.ok = finder.castView(view, R.id.ok, "field 'ok'");
    // The debouncing listener drops a quick second tap, so one burst of taps cannot start two
    // saves.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void reset(T target) {
    super.reset(target);

    target.editUserName = null;
    target.ok = null;
  }
}
