/*
 * Shrinks the text of a one-line TextView 1px at a time until it fits the width between the
 * paddings. It starts from the size set at construction and never goes below half of it, and both
 * text changes and size changes rerun the fit.
 */
package com.nornelio.common.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A one-line TextView that shrinks its text, down to half the size it was given, until the text
 * fits its width.
 */
public class AutoResizeTextView extends TextView {

	private float maxTextSize;

	public AutoResizeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		maxTextSize = getTextSize();
		setSingleLine(true);
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		fit(getWidth());
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		fit(w);
	}

	private void fit(int width) {
		int room = width - getPaddingLeft() - getPaddingRight();
		// maxTextSize is still 0 while the superclass constructor sets the first text, and the
		// width is 0 before layout, so the fit waits for both.
		if (maxTextSize == 0 || room <= 0) {
			return;
		}
		Paint paint = new Paint(getPaint());
		float size = maxTextSize;
		paint.setTextSize(size);
		// From a start size of 40px the smallest size reached is 20px, even if the text still
		// overflows.
		while (size > maxTextSize / 2 && paint.measureText(getText().toString()) > room) {
			size -= 1;
			paint.setTextSize(size);
		}
		setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
	}
}
