package com.nornelio.app.home.ui.view;

/**
 * Implemented by a bottom view given to SuperRecyclerView.setmBottomView that follows the
 * pull: reset, pulled away from the start, refresh begun, position changed, refresh complete.
 */
public interface PtrBottomView {
  void onUIReset(SuperRecyclerView frame);

  void onUIRefreshPrepare(SuperRecyclerView frame);

  void onUIRefreshBegin(SuperRecyclerView frame);

  void onUIRefreshComplete(SuperRecyclerView frame);

  void onUIPositionChange(SuperRecyclerView frame, boolean isUnderTouch, byte status,
      PullIndicator indicator);
}
