package com.nornelio.app.home.ui.view;

import android.view.View;

/**
 * SuperRecyclerView's own handler: the content may be pulled up only when the list is at its
 * end, and a completed pull asks for more and then lets the content slide back.
 */
class DefaultPtrHandler implements PtrHandler {
  private final SuperRecyclerView view;

  DefaultPtrHandler(SuperRecyclerView view) {
    this.view = view;
  }

  @Override
  public boolean checkCanDoRefresh(SuperRecyclerView frame, View content, View header) {
    return !view.getRecyclerView().canScrollVertically(1);
  }

  @Override
  public void onRefreshBegin(SuperRecyclerView frame) {
    frame.processOnMore();
    frame.completeRefresh(false);
  }
}
