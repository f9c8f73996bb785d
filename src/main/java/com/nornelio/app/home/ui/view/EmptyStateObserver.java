/*
 * Every adapter callback goes to update, which clears the view's loadingMore flag and asks it to
 * refresh its empty view, whether rows were added, removed, changed or moved.
 */
package com.nornelio.app.home.ui.view;

import android.support.v7.widget.RecyclerView;

/**
 * Watches SuperRecyclerView's adapter: any change ends a load-more and updates the empty view.
 */
class EmptyStateObserver extends RecyclerView.AdapterDataObserver {
  private final SuperRecyclerView view;

  EmptyStateObserver(SuperRecyclerView view) {
    this.view = view;
  }

  private void update() {
    // Any adapter change is taken as the end of a pending load-more, even one that adds no rows.
    view.loadingMore = false;
    view.updateEmptyState();
  }

  @Override
  public void onChanged() {
    update();
  }

  @Override
  public void onItemRangeChanged(int positionStart, int itemCount) {
    update();
  }

  @Override
  public void onItemRangeInserted(int positionStart, int itemCount) {
    update();
  }

  @Override
  public void onItemRangeRemoved(int positionStart, int itemCount) {
    update();
  }

  @Override
  public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
    update();
  }
}
