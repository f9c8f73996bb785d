/*
 * Binds FavoriteActivity's SuperRecyclerView to favorite_recycler_view after the base injector
 * runs, and nulls it on reset; a layout without that id stops injection with an error naming
 * mRecyclerView.
 */
package com.nornelio.app.ui.personal;

import android.view.View;

import butterknife.ButterKnife;

import com.nornelio.app.R;
import com.nornelio.common.basic.BaseActivity$$ViewInjector;
import com.nornelio.common.widget.SuperRecyclerView;

public class FavoriteActivity$$ViewInjector<T extends FavoriteActivity>
        extends BaseActivity$$ViewInjector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object
            source) {
        super.inject(finder, target, source);

        // The view is cast to SuperRecyclerView, so a different widget type at that id is rejected
        // with a field-named error.
        target.mRecyclerView = (SuperRecyclerView)
                finder.castView((View) finder.findRequiredView(source,
                        R.id.favorite_recycler_view, "field " + "'mRecyclerView'"),
                        R.id.favorite_recycler_view, "field 'mRecyclerView'");
    }

    @Override
    public void reset(T target) {
        super.reset(target);

        target.mRecyclerView = null;
    }
}
