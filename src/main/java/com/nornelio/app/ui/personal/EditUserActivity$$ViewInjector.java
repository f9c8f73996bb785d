/*
 * Binds EditUserActivity's user-name input and OK button after the base injector runs, and
 * attaches the button's click listener; reset nulls both fields.
 */
package com.nornelio.app.ui.personal;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.nornelio.app.R;
import com.nornelio.common.basic.BaseActivity$$ViewInjector;

public class EditUserActivity$$ViewInjector<T extends EditUserActivity>
        extends BaseActivity$$ViewInjector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object
            source) {
        super.inject(finder, target, source);

        target.editUserName = (EditText)
                finder.castView((View) finder.findRequiredView(source,
                        R.id.edit_username, "field 'editUserName'"),
                        R.id.edit_username, "field 'editUserName'");
        // The OK view is looked up once and used both for the field cast and for the listener, so
        // the listener sits on the same view the field refers to.
        View view =
                (View) finder.findRequiredView(source, R.id.btn_ok,
                        "field 'ok' and method 'onClick'");
        target.ok = (Button) finder.castView(view, R.id.btn_ok, "field " +
                "'ok'");
        // The listener receives this injector and the target. reset below only nulls the fields
        // and leaves this listener on the view.
        view.setOnClickListener(new EditUserClickListener(this, target));
    }

    @Override
    public void reset(T target) {
        super.reset(target);

        target.editUserName = null;
        target.ok = null;
    }
}
