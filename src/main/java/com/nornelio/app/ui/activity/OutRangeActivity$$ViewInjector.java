/*
 * ButterKnife injector that, after the base activity's bindings run, finds the required container
 * view by its numeric id, casts it and stores it in mMainFragment; reset clears that field after
 * the base reset.
 */
package com.nornelio.app.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife.Finder;

import com.nornelio.common.basic.BaseFragmentActivity$$ViewInjector;

public class OutRangeActivity$$ViewInjector<T extends OutRangeActivity> extends BaseFragmentActivity$$ViewInjector<T> {
    @Override public void inject(Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        view = finder.findRequiredView(source, 2131558592, "field 'mMainFragment'");
        target.mMainFragment = finder.castView(view, 2131558592, "field 'mMainFragment'");
    }

    @Override public void reset(T target) {
        super.reset(target);

        target.mMainFragment = null;
    }
}
