package com.nornelio.app.home.ui.view;

/**
 * Position of SuperRecyclerView's content during a pull. The start position is 0; pulling up
 * moves the content to negative positions and reveals the bottom view below it.
 */
public class PullIndicator {
  // A drag moves the content by the finger's distance divided by this.
  private static final float RESISTANCE = 1.7f;

  private int currentPos = 0;
  private int lastPos = 0;
  private int pressedPos = 0;
  private int offsetToRefresh = 0;
  private int offsetToKeepHeader = 0;
  private boolean underTouch = false;
  private float lastMoveY;
  private float moveY;
  private float offsetY;

  /**
   * Refreshing starts, and the content is kept, once the whole bottom view is revealed.
   */
  public void setHeaderHeight(int height) {
    offsetToRefresh = height;
    offsetToKeepHeader = height;
  }

  public void onPressDown(float x, float y) {
    underTouch = true;
    pressedPos = currentPos;
    lastMoveY = y;
    moveY = y;
  }

  public void onMove(float x, float y) {
    moveY = y;
  }

  /**
   * Turns the finger's move since the last event into the content's offset.
   */
  public void updateOffset() {
    offsetY = (moveY - lastMoveY) / RESISTANCE;
    lastMoveY = moveY;
  }

  public void onRelease() {
    underTouch = false;
  }

  public void onUIRefreshComplete() {
    // Nothing is kept: the content returns to the start from wherever it is.
  }

  public float getOffsetY() {
    return offsetY;
  }

  public boolean isUnderTouch() {
    return underTouch;
  }

  public void setCurrentPos(int pos) {
    lastPos = currentPos;
    currentPos = pos;
  }

  public int getCurrentPosY() {
    return currentPos;
  }

  public int getLastPosY() {
    return lastPos;
  }

  public int getOffsetToRefresh() {
    return offsetToRefresh;
  }

  public int getOffsetToKeepHeader() {
    return offsetToKeepHeader;
  }

  public boolean isInStartPosition() {
    return currentPos == 0;
  }

  public boolean hasLeftStartPosition() {
    return currentPos != 0;
  }

  public boolean hasJustLeftStartPosition() {
    return lastPos == 0 && currentPos != 0;
  }

  public boolean hasJustBackToStartPosition() {
    return lastPos != 0 && currentPos == 0;
  }

  public boolean hasMovedAfterPressedDown() {
    return currentPos != pressedPos;
  }

  /**
   * A position above 0 would put the content below its start.
   */
  public boolean willOverTop(int to) {
    return to > 0;
  }

  public boolean isOverOffsetToRefresh() {
    return -currentPos >= offsetToRefresh;
  }

  public boolean isOverOffsetToKeepHeader() {
    return -currentPos >= offsetToKeepHeader;
  }
}
