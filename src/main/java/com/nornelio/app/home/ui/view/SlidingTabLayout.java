/*
 * Builds a row of equal-width TextView tabs from the titles of a ViewPager's adapter. A
 * page-change listener keeps each tab's selected state in step with the pager, and onDraw paints
 * an underline below the current page's tab in that tab's text color. A tap calls setCurrentItem,
 * and the pager's listener then updates the selection, so both paths go through selectTab.
 */
package com.nornelio.app.home.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tab strip for a ViewPager: one TextView per page title, sharing the width. The selected tab
 * follows the pager and is underlined; tapping a tab moves the pager to its page.
 */
public class SlidingTabLayout extends LinearLayout {
	/**
	 * Null until setViewPager runs; onDraw draws no underline while it is null.
	 */
	private ViewPager mViewPager;
	private final Paint mIndicatorPaint = new Paint();
	/**
	 * Sizes are dp converted to pixels with truncation: at density 2.0, 3dp gives 6px of underline
	 * and 12dp gives 24px of padding.
	 */
	private final int mIndicatorHeight;
	private final int mTabPadding;

	public SlidingTabLayout(Context context) {
		this(context, null);
	}

	public SlidingTabLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		// A LinearLayout skips onDraw by default, and this turns it back on so the underline is
		// painted.
		setWillNotDraw(false);
		float density = getResources().getDisplayMetrics().density;
		mIndicatorHeight = (int) (3 * density);
		mTabPadding = (int) (12 * density);
	}

	/**
	 * Builds the tabs from the pager's adapter, so the adapter must be set first.
	 */
	public void setViewPager(ViewPager viewPager) {
		mViewPager = viewPager;
		// Clears tabs from an earlier call, so calling again rebuilds the row instead of appending
		// to it.
		removeAllViews();
		PagerAdapter adapter = viewPager.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			TextView tab = new TextView(getContext());
			tab.setText(adapter.getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setPadding(0, mTabPadding, 0, mTabPadding);
			// Copied into a final local so each click listener keeps its own index.
			final int position = i;
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					mViewPager.setCurrentItem(position);
				}
			});
			// Width 0 with weight 1 splits the row evenly; for example, 3 tabs on a 900px strip
			// get 300px each.
			addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				selectTab(position);
			}
		});
		// Marks the current page at once, because onPageSelected fires only on later changes.
		selectTab(viewPager.getCurrentItem());
	}

	private void selectTab(int position) {
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setSelected(i == position);
		}
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The index check keeps getChildAt from returning null when the pager reports a page that
		// has no tab.
		if (mViewPager == null || mViewPager.getCurrentItem() >= getChildCount()) {
			return;
		}
		TextView selected = (TextView) getChildAt(mViewPager.getCurrentItem());
		mIndicatorPaint.setColor(selected.getCurrentTextColor());
		canvas.drawRect(selected.getLeft(), getHeight() - mIndicatorHeight, selected.getRight(),
				getHeight(), mIndicatorPaint);
	}
}
