/*
 * Takes the width it is offered and computes the height from the ratio. It then measures itself
 * and its children with both sizes exact, and the height the parent offers is ignored.
 */
package com.nornelio.app.home.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.nornelio.app.R;

/**
 * FrameLayout whose height follows its width at the ratio aspectRatioWidth:aspectRatioHeight
 * set in the layout (1:1 when unset).
 */
public class FixedAspectRatioFrameLayout extends FrameLayout {
	private int mAspectRatioWidth;
	private int mAspectRatioHeight;

	public FixedAspectRatioFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FixedAspectRatioFrameLayout);
		mAspectRatioWidth = a.getInt(R.styleable.FixedAspectRatioFrameLayout_aspectRatioWidth, 1);
		// Read once at construction, so changing the ratio needs a new view. A height of 0 gives
		// zero height, and a width of 0 makes the division in onMeasure throw.
		mAspectRatioHeight = a.getInt(R.styleable.FixedAspectRatioFrameLayout_aspectRatioHeight, 1);
		a.recycle();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = View.MeasureSpec.getSize(widthMeasureSpec);
		// Integer division truncates: width 720 at 16:9 gives 720*9/16 = 405, and width 1000 at
		// 3:2 gives 666.
		int height = width * mAspectRatioHeight / mAspectRatioWidth;
		super.onMeasure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
	}
}
