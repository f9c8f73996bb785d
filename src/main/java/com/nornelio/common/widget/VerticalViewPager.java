/*
 * Turns ViewPager vertical: touch coordinates are swapped and rescaled, and
 * VerticalPageTransformer is installed with overscroll glow off.
 */
package com.nornelio.common.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 横向滑动的ViewPager改为竖向
 */

public class VerticalViewPager extends ViewPager {
  public VerticalViewPager(Context context) {
    super(context);
    setupTransformer();
  }

  public VerticalViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
    setupTransformer();
  }

  private void setupTransformer() {
    setPageTransformer(true, new VerticalPageTransformer(this));
    setOverScrollMode(OVER_SCROLL_NEVER);
  }

  /**
   * 在竖直方向切换页面的坐标互换与重设
   */
  private MotionEvent swapAxes(MotionEvent motionEvent) {
    float width = getWidth();
    float height = getHeight();

    // On a 1080x1920 view, a touch at y=960 becomes x=540.
    float swappedX = (motionEvent.getY() / height) * width;
    float swappedY = (motionEvent.getX() / width) * height;

    motionEvent.setLocation(swappedX, swappedY);

    return motionEvent;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    boolean intercept = super.onInterceptTouchEvent(swapAxes(event));
    // The event is changed in place, so swapping again restores its coordinates for other
    // handlers.
    swapAxes(event);
    return intercept;
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    return super.onTouchEvent(swapAxes(ev));
  }
}
