/*
 * Binds the feedback screen's title bar and text box into a FeedbackActivity's fields by view id,
 * and clears them again on reset. The parent injector handles the base activity's own fields first
 * in both calls.
 */
package com.nornelio.app.ui.setting;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife.Finder;

import com.nornelio.app.R;
import com.nornelio.common.basic.BaseActivity$$ViewInjector;
import com.nornelio.commonui.widget.CommonTitleBar;

public class FeedbackActivity$$ViewInjector<T extends com.nornelio.app.ui.setting.FeedbackActivity> extends BaseActivity$$ViewInjector<T> {
    @Override public void inject(Finder finder, final T target, Object source) {
        super.inject(finder, target, source);
        View view;
        // A missing view fails here with an error that names the field, and castView then checks
        // the view against the field's type before the assignment.
        view = finder.findRequiredView(source, R.id.title_layout, "field 'mTitleLayout'");
        view = finder.castView(view, R.id.title_layout, "field 'mTitleLayout'");
        target.mTitleLayout = (CommonTitleBar) view;
        view = finder.findRequiredView(source, R.id.et_feedback, "field 'mEtFeedBack'");
        view = finder.castView(view, R.id.et_feedback, "field 'mEtFeedBack'");
        target.mEtFeedBack = (EditText) view;
    }

    @Override public void reset(T target) {
        super.reset(target);
        target.mTitleLayout = null;
        target.mEtFeedBack = null;
    }
}
