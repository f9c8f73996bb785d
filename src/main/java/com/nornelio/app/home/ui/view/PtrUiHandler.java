/*
 * Keeps an ordered list of bottom views and forwards each pull event to every one of them, in the
 * order they were added. create makes an empty holder and the static addHandler fills it, taking
 * the holder as its first argument.
 */
package com.nornelio.app.home.ui.view;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes SuperRecyclerView's pull events on to the PtrBottomViews added to it.
 */
class PtrUiHandler {
  private final List<PtrBottomView> handlers = new ArrayList<PtrBottomView>();

  static PtrUiHandler create() {
    return new PtrUiHandler();
  }

  static void addHandler(PtrUiHandler holder, PtrBottomView handler) {
    // contains compares with equals, so adding the same view again is ignored and that view still
    // receives each event once.
    if (!holder.handlers.contains(handler)) {
      holder.handlers.add(handler);
    }
  }

  /**
   * False until the first successful addHandler.
   */
  boolean hasHandler() {
    return !handlers.isEmpty();
  }

  void onUIReset(SuperRecyclerView frame) {
    for (PtrBottomView handler : handlers) {
      handler.onUIReset(frame);
    }
  }

  void onUIRefreshPrepare(SuperRecyclerView frame) {
    for (PtrBottomView handler : handlers) {
      handler.onUIRefreshPrepare(frame);
    }
  }

  void onUIRefreshBegin(SuperRecyclerView frame) {
    for (PtrBottomView handler : handlers) {
      handler.onUIRefreshBegin(frame);
    }
  }

  void onUIRefreshComplete(SuperRecyclerView frame) {
    for (PtrBottomView handler : handlers) {
      handler.onUIRefreshComplete(frame);
    }
  }

  /**
   * Views are called one after another on the caller's thread, so an exception thrown by one stops
   * delivery to the views after it.
   */
  void onUIPositionChange(SuperRecyclerView frame, boolean isUnderTouch, byte status,
      PullIndicator indicator) {
    for (PtrBottomView handler : handlers) {
      handler.onUIPositionChange(frame, isUnderTouch, status, indicator);
    }
  }
}
