/*
 * Binds the settings screen's eleven views into the activity's fields and clears them again on
 * reset. inject first lets the parent injector bind the inherited fields. It then looks up each
 * view by resource id in the source and casts it to the field's declared type. reset nulls the
 * same eleven fields after the parent has cleared its own. Nothing in SettingActivity may touch
 * these fields before inject has run or after reset.
 */
package com.nornelio.app.home.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.nornelio.app.R;
import com.nornelio.common.basic.BaseActivity$$ViewInjector;
import com.nornelio.commonui.widget.CommonLine;

public class SettingActivity$$ViewInjector<T extends com.nornelio.app.home.ui.activity.SettingActivity> extends BaseActivity$$ViewInjector<T> {
  /**
   * Searches source for every view and stores it on target, so after this call every listed field
   * of target holds a view.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // findRequiredView fails rather than returning null when the layout lacks the id, and the
    // quoted text names the field in that error. castView then fails if the widget class does not
    // match the field type.
    view = finder.findRequiredView(source, R.id.logout, "field 'logout'");
    target.logout = finder.castView(view, R.id.logout, "field 'logout'");
    view = finder.findRequiredView(source, R.id.evaluate, "field 'evaluate'");
    target.evaluate = finder.castView(view, R.id.evaluate, "field 'evaluate'");
    view = finder.findRequiredView(source, R.id.update_version, "field 'updateVersion'");
    target.updateVersion = finder.castView(view, R.id.update_version, "field 'updateVersion'");
    view = finder.findRequiredView(source, R.id.feedback, "field 'feedback'");
    target.feedback = finder.castView(view, R.id.feedback, "field 'feedback'");
    view = finder.findRequiredView(source, R.id.share_app, "field 'shareApp'");
    target.shareApp = finder.castView(view, R.id.share_app, "field 'shareApp'");
    view = finder.findRequiredView(source, R.id.change_api, "field 'changeApi'");
    target.changeApi = finder.castView(view, R.id.change_api, "field 'changeApi'");
    view = finder.findRequiredView(source, R.id.debug, "field 'debug'");
    target.debug = finder.castView(view, R.id.debug, "field 'debug'");
    view = finder.findRequiredView(source, R.id.release, "field 'release'");
    target.release = finder.castView(view, R.id.release, "field 'release'");
    view = finder.findRequiredView(source, R.id.edit_api, "field 'editApi'");
    target.editApi = finder.castView(view, R.id.edit_api, "field 'editApi'");
    view = finder.findRequiredView(source, R.id.api_edit_text, "field 'apiEditText'");
    target.apiEditText = finder.castView(view, R.id.api_edit_text, "field 'apiEditText'");
    view = finder.findRequiredView(source, R.id.selectApi, "field 'selectApi'");
    target.selectApi = finder.castView(view, R.id.selectApi, "field 'selectApi'");
  }

  /**
   * Nulls exactly the fields inject set, so that the detached views are not held by the activity.
   * A field added to inject needs a matching line here.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.logout = null;
    target.evaluate = null;
    target.updateVersion = null;
    target.feedback = null;
    target.shareApp = null;
    target.changeApi = null;
    target.debug = null;
    target.release = null;
    target.editApi = null;
    target.apiEditText = null;
    target.selectApi = null;
  }
}
