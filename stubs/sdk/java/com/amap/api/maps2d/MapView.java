// Stand-in for AMap 2D map's view (com.amap.api.maps2d; the real SDK fetches tiles and checks its key
// on AMap's servers): a renderer that draws a plain background and the markers, placed around the
// camera's target with a simple scale of 360 / (256 * 2^zoom) degrees per pixel. A tap reports its
// point through AMap.OnMapClickListener; the first layout counts as the map having loaded.
package com.amap.api.maps2d;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;

public class MapView extends FrameLayout {

    private static final int BACKGROUND = Color.rgb(0xF2, 0xEF, 0xE9);

    private final AMap map;
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float markerRadius;
    private final int touchSlop;
    private boolean loaded;
    private float downX;
    private float downY;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        map = new AMap(this);
        float density = context.getResources().getDisplayMetrics().density;
        markerRadius = 8 * density;
        markerPaint.setColor(Color.RED);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public AMap getMap() {
        return map;
    }

    // The lifecycle calls the real view needs for its tile loader; the renderer holds nothing to start
    // or stop.
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!loaded) {
            loaded = true;
            post(new Runnable() {
                @Override
                public void run() {
                    map.mapLoaded();
                }
            });
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(BACKGROUND);
        for (MarkerOptions marker : map.markers) {
            if (marker.getPosition() == null) {
                continue;
            }
            float x = xOf(marker.getPosition().longitude);
            float y = yOf(marker.getPosition().latitude);
            // The anchor point of the marker's square sits on the position.
            float cx = x + (0.5f - marker.getAnchorU()) * 2 * markerRadius;
            float cy = y + (0.5f - marker.getAnchorV()) * 2 * markerRadius;
            canvas.drawCircle(cx, cy, markerRadius, markerPaint);
            if (marker.getTitle() != null) {
                canvas.drawText(marker.getTitle(), cx, cy - markerRadius - textPaint.descent(), textPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - downX) <= touchSlop && Math.abs(event.getY() - downY) <= touchSlop) {
                    map.mapClicked(new LatLng(latitudeAt(event.getY()), longitudeAt(event.getX())));
                }
                return true;
            default:
                return true;
        }
    }

    private double degreesPerPixel() {
        return 360.0 / (256.0 * Math.pow(2, map.camera.zoom));
    }

    private float xOf(double longitude) {
        return (float) (getWidth() / 2f + (longitude - map.camera.target.longitude) / degreesPerPixel());
    }

    private float yOf(double latitude) {
        return (float) (getHeight() / 2f - (latitude - map.camera.target.latitude) / degreesPerPixel());
    }

    private double longitudeAt(float x) {
        return map.camera.target.longitude + (x - getWidth() / 2f) * degreesPerPixel();
    }

    private double latitudeAt(float y) {
        return map.camera.target.latitude - (y - getHeight() / 2f) * degreesPerPixel();
    }
}
