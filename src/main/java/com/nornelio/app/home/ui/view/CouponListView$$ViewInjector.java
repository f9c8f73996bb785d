/*
 * Binds CouponListView's mRecyclerView to the recycler_view id, throwing with the field name if
 * the layout lacks it. reset clears the field again.
 */
package com.nornelio.app.home.ui.view;

import android.view.View;

import butterknife.ButterKnife;

import com.nornelio.app.R;

public class CouponListView$$ViewInjector<T extends CouponListView> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = (SuperRecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    }

    @Override public void reset(T target) {
        target.mRecyclerView = null;
    }
}
