/*
 * Binds the activity's listView to the listView id after the base class bindings, failing if that
 * view is missing, and nulls the field again on reset after the base reset.
 */
package com.nornelio.app.home.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.nornelio.app.R;
import com.nornelio.common.basic.BaseActivity$$ViewInjector;

public class SelectAddressActivity$$ViewInjector<T extends SelectAddressActivity> extends BaseActivity$$ViewInjector<T> {
	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		super.inject(finder, target, source);

		View view;
		view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
		target.listView = finder.castView(view, R.id.listView, "field 'listView'");
	}

	@Override public void reset(T target) {
		super.reset(target);

		target.listView = null;
	}
}
