package com.nornelio.app.home.ui.view;

import android.view.View;

/**
 * Decides whether an upward pull may move SuperRecyclerView's content, and starts the work once
 * a pull passes the refresh offset.
 */
public interface PtrHandler {
  boolean checkCanDoRefresh(SuperRecyclerView frame, View content, View header);

  void onRefreshBegin(SuperRecyclerView frame);
}
