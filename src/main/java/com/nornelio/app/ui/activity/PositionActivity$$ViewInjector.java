/*
 * ButterKnife injector that, after the base activity's bindings run, finds the required container
 * view by its numeric id, casts it and stores it in fragmentContainer; reset clears that field
 * after the base reset.
 */
package com.nornelio.app.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife.Finder;

import com.nornelio.common.basic.BaseFragmentActivity$$ViewInjector;

public class PositionActivity$$ViewInjector<T extends PositionActivity> extends BaseFragmentActivity$$ViewInjector<T> {
    @Override public void inject(Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        view = finder.findRequiredView(source, 2131558628, "field 'fragmentContainer'");
        target.fragmentContainer = finder.castView(view, 2131558628, "field 'fragmentContainer'");
    }

    @Override public void reset(T target) {
        super.reset(target);

        target.fragmentContainer = null;
    }
}
