/*
 * Clips an ImageView's drawn content to a rectangle with rounded corners whose radius is 6dp in
 * pixels. The clip path is rebuilt on each draw from the view's current size.
 */
package com.nornelio.commonui.widget.imageview.round;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose content is clipped to a rectangle with rounded corners (6dp).
 */
public class RoundedImageView extends ImageView {

    private static final float DEFAULT_RADIUS_DP = 6f;

    private final Path mClip = new Path();
    private final RectF mRect = new RectF();
    private final float mCornerRadius;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Converts dp to px by the screen density, so at density 2 the radius is 12px.
        mCornerRadius = DEFAULT_RADIUS_DP * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mRect.set(0, 0, getWidth(), getHeight());
        mClip.reset();
        mClip.addRoundRect(mRect, mCornerRadius, mCornerRadius, Path.Direction.CW);
        // Saving before the clip and restoring to that count confines the clip to this view's
        // content drawing.
        int save = canvas.save();
        canvas.clipPath(mClip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
