/*
 * Binds the address list view of a UserAddressActivity on top of the base activity's bindings, and
 * clears it again on reset.
 */
package com.nornelio.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.nornelio.common.basic.BaseActivity$$ViewInjector;

public class UserAddressActivity$$ViewInjector<T extends com.nornelio.app.ui.activity.UserAddressActivity> extends com.nornelio.common.basic.BaseActivity$$ViewInjector<T> {
    @Override
    public void inject(final Finder finder, final T target, Object source) {
        super.inject(finder, target, source);
        // findRequiredView fails when the id is missing under source, and the text names the field
        // in that error.
        target.mListView = finder.castView((View) finder.findRequiredView(source, 2131558520, "field 'mListView'"), 2131558520, "field 'mListView'");
    }

    @Override
    public void reset(T target) {
        super.reset(target);
        target.mListView = null;
    }
}
