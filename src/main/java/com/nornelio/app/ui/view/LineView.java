/*
 * Draws a grey line along the bottom edge with a single triangular peak rising to the top edge.
 * The peak's x positions are multiples of the 1dp stroke width, so they scale with density: at a
 * 2px stroke the rise starts at 60px, peaks at 72px and returns to the baseline at 84px.
 */
package com.nornelio.app.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.nornelio.common.util.DensityUtils;

public class LineView extends View{
    private int riseX = 30;
    private int peakX = 36;
    private int fallX = 42;
    private Paint paint = new Paint();
    private int strokeWidth;

    public LineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokeWidth = DensityUtils.dpToPx(context, 1.0F);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(0xffb6b6b6);
        paint.setAntiAlias(true);
        int height = getHeight();
        int width = getWidth();
        paint.setStrokeWidth(strokeWidth);
        // Lifts the baseline by one pixel so that less of the stroke centred on it falls outside
        // the view.
        int adjust = 1;
        canvas.drawLine(0, height - adjust, riseX * strokeWidth, height - adjust, paint);
        canvas.drawLine(riseX * strokeWidth, height - adjust, peakX * strokeWidth, 0, paint);
        canvas.drawLine(peakX * strokeWidth, 0, fallX * strokeWidth, height - adjust, paint);
        canvas.drawLine(fallX * strokeWidth, height - adjust, width, height - adjust, paint);
    }
}
