/*
 * A ViewPager whose touch hooks both return false. It neither intercepts children's touches nor
 * consumes its own, so swiping never changes pages, and pages can only be switched from code such
 * as setCurrentItem.
 */
package com.nornelio.commonui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 禁用左右滑动效果
 */
public class DisSlideViewPager extends ViewPager {

	public DisSlideViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public DisSlideViewPager(Context context) {
		super(context);
		init();
	}

	private void init() {
	}

	@Override
	public boolean onTouchEvent(MotionEvent arg0) {
		return false;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent arg0) {
		return false;
	}
}
