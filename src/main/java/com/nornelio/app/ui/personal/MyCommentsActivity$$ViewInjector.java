/*
 * Binds MyCommentsActivity's SuperRecyclerView to comments_recycler_view after the base injector
 * runs, and nulls it on reset; a layout without that id stops injection with an error naming
 * mRecyclerView.
 */
package com.nornelio.app.ui.personal;

import android.view.View;

import butterknife.ButterKnife;

import com.nornelio.app.R;
import com.nornelio.common.basic.BaseActivity$$ViewInjector;
import com.nornelio.common.widget.SuperRecyclerView;

public class MyCommentsActivity$$ViewInjector<T extends MyCommentsActivity>
        extends BaseActivity$$ViewInjector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object
            source) {
        super.inject(finder, target, source);

        // Cast to SuperRecyclerView, so another widget type at that id fails with a field-named
        // error.
        target.mRecyclerView = (SuperRecyclerView)
                finder.castView((View) finder.findRequiredView(source,
                        R.id.comments_recycler_view, "field 'mRecyclerView'"),
                        R.id.comments_recycler_view, "field 'mRecyclerView'");
    }

    @Override
    public void reset(T target) {
        super.reset(target);

        target.mRecyclerView = null;
    }
}
