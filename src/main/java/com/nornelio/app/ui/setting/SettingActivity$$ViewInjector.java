/*
 * Fills the settings screen's twelve view fields from the inflated layout and nulls them in reset,
 * each time after the parent injector has done the base activity's part. Every field goes through
 * the same three steps: look the view up by id, check it against the field's type, then assign it.
 * The description string passed along only labels the error raised when a view is missing or has
 * the wrong type.
 */
package com.nornelio.app.ui.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife.Finder;

import com.nornelio.app.R;
import com.nornelio.common.basic.BaseActivity$$ViewInjector;
import com.nornelio.common.widget.CommonLine;

public class SettingActivity$$ViewInjector<T extends com.nornelio.app.ui.setting.SettingActivity> extends BaseActivity$$ViewInjector<T> {
    @Override public void inject(Finder finder, final T target, Object source) {
        // The parent call comes first, so fields declared in the base activity are bound before
        // this class's own fields.
        super.inject(finder, target, source);
        View view;
        // findRequiredView does not hand back null. A layout without this id stops inject with an
        // error, so every id below must exist in the layout that is used.
        view = finder.findRequiredView(source, R.id.logout, "field 'logout'");
        view = finder.castView(view, R.id.logout, "field 'logout'");
        target.logout = (Button) view;
        view = finder.findRequiredView(source, R.id.evaluate, "field 'evaluate'");
        view = finder.castView(view, R.id.evaluate, "field 'evaluate'");
        target.evaluate = (CommonLine) view;
        view = finder.findRequiredView(source, R.id.update_version, "field 'updateVersion'");
        view = finder.castView(view, R.id.update_version, "field 'updateVersion'");
        target.updateVersion = (CommonLine) view;
        view = finder.findRequiredView(source, R.id.feedback, "field 'feedback'");
        view = finder.castView(view, R.id.feedback, "field 'feedback'");
        target.feedback = (CommonLine) view;
        view = finder.findRequiredView(source, R.id.share_app, "field 'shareApp'");
        view = finder.castView(view, R.id.share_app, "field 'shareApp'");
        target.shareApp = (CommonLine) view;
        view = finder.findRequiredView(source, R.id.my_password, "field 'myPassword'");
        view = finder.castView(view, R.id.my_password, "field 'myPassword'");
        target.myPassword = (CommonLine) view;
        // The API switching group, its three radio buttons, the text box and the button are bound
        // like the rest, even though the settings screen hides some of them; binding does not
        // depend on visibility.
        view = finder.findRequiredView(source, R.id.change_api, "field 'changeApi'");
        view = finder.castView(view, R.id.change_api, "field 'changeApi'");
        target.changeApi = (RadioGroup) view;
        view = finder.findRequiredView(source, R.id.debug, "field 'debug'");
        view = finder.castView(view, R.id.debug, "field 'debug'");
        target.debug = (RadioButton) view;
        view = finder.findRequiredView(source, R.id.release, "field 'release'");
        view = finder.castView(view, R.id.release, "field 'release'");
        target.release = (RadioButton) view;
        view = finder.findRequiredView(source, R.id.edit_api, "field 'editApi'");
        view = finder.castView(view, R.id.edit_api, "field 'editApi'");
        target.editApi = (RadioButton) view;
        view = finder.findRequiredView(source, R.id.api_et, "field 'apiEditText'");
        view = finder.castView(view, R.id.api_et, "field 'apiEditText'");
        target.apiEditText = (EditText) view;
        view = finder.findRequiredView(source, R.id.select_api, "field 'selectApi'");
        view = finder.castView(view, R.id.select_api, "field 'selectApi'");
        target.selectApi = (Button) view;
    }

    @Override public void reset(T target) {
        // Each reference is dropped so the activity's views can be freed, and any use of a field
        // after reset meets null.
        super.reset(target);
        target.logout = null;
        target.evaluate = null;
        target.updateVersion = null;
        target.feedback = null;
        target.shareApp = null;
        target.myPassword = null;
        target.changeApi = null;
        target.debug = null;
        target.release = null;
        target.editApi = null;
        target.apiEditText = null;
        target.selectApi = null;
    }
}
