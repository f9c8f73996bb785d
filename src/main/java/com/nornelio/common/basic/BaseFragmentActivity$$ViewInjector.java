/*
 * ButterKnife's injector for BaseFragmentActivity. inject looks up title_layout in the source and
 * stores it in titleBar; reset sets titleBar back to null so the screen lets go of the view.
 */
package com.nornelio.common.basic;

import android.view.View;

import butterknife.ButterKnife;

import com.nornelio.app.R;
import com.nornelio.commonui.widget.CommonTitleBar;

public class BaseFragmentActivity$$ViewInjector<T extends com.nornelio.common.basic.BaseFragmentActivity>
		implements ButterKnife.Injector<T> {
	@Override
	public void inject(ButterKnife.Finder finder, T target, Object source) {
		View view;
		// title_layout is optional, so titleBar is null when the layout lacks it.
		view = finder.findOptionalView(source, R.id.title_layout, null);
		target.titleBar = (CommonTitleBar) finder.castView(view, R.id.title_layout, "field 'titleBar'");
	}

	@Override
	public void reset(T target) {
		target.titleBar = null;
	}
}
