/*
 * Contract for an indicator that listens to a ViewPager's page changes, binds to a pager at an
 * optional start position and passes page events on.
 */
package com.nornelio.commonui.widget;

import android.support.v4.view.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {

	public abstract void setViewPager(ViewPager viewPager);
	public abstract void setViewPager(ViewPager view, int initialPosition);
	public abstract void notifyDataSetChanged();

	public abstract void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

	public abstract void setCurrentItem(int item);

}
