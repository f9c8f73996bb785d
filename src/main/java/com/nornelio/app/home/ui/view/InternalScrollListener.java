package com.nornelio.app.home.ui.view;

import android.support.v7.widget.RecyclerView;

/**
 * Scroll listener SuperRecyclerView puts on its list: checks for load-more, then passes the
 * event on to the listener given through setOnScrollListener.
 */
class InternalScrollListener extends RecyclerView.OnScrollListener {
  private final SuperRecyclerView view;

  InternalScrollListener(SuperRecyclerView view) {
    this.view = view;
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    view.processOnMore();
    if (view.onScrollListener != null) {
      view.onScrollListener.onScrolled(recyclerView, dx, dy);
    }
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    if (view.onScrollListener != null) {
      view.onScrollListener.onScrollStateChanged(recyclerView, newState);
    }
  }
}
