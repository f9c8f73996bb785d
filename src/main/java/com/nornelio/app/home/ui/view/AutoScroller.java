/*
 * Posted to the view as a Runnable. Each run advances the Scroller and hands the header the change
 * since the last frame, until the scroll ends and onScrollFinished is called. tryToScrollTo starts
 * a move and abortIfWorking stops one with onScrollAborted.
 */
package com.nornelio.app.home.ui.view;

import android.widget.Scroller;

/**
 * Moves SuperRecyclerView's content to a position over a given time, one step per frame.
 */
class AutoScroller implements Runnable {
  private final SuperRecyclerView view;
  private final Scroller scroller;
  private int lastY;
  boolean running;

  AutoScroller(SuperRecyclerView view) {
    this.view = view;
    scroller = new Scroller(view.getContext());
  }

  @Override
  public void run() {
    boolean finished = !scroller.computeScrollOffset() || scroller.isFinished();
    if (finished) {
      reset();
      view.onScrollFinished();
      return;
    }
    int currY = scroller.getCurrY();
    // The Scroller counts from 0 to to - from. So moving from 300 to 0, with frames at -50 and
    // -120, gives deltas of -50 and then -70.
    int delta = currY - lastY;
    lastY = currY;
    view.moveHeaderBy(delta);
    view.post(this);
  }

  private void reset() {
    running = false;
    lastY = 0;
    view.removeCallbacks(this);
  }

  void abortIfWorking() {
    if (running) {
      if (!scroller.isFinished()) {
        scroller.forceFinished(true);
      }
      view.onScrollAborted();
      reset();
    }
  }

  void tryToScrollTo(int to, int duration) {
    int from = view.indicator.getCurrentPosY();
    if (from == to) {
      return;
    }
    view.removeCallbacks(this);
    lastY = 0;
    if (!scroller.isFinished()) {
      scroller.forceFinished(true);
    }
    scroller.startScroll(0, 0, 0, to - from, duration);
    view.post(this);
    running = true;
  }
}
