/*
 * Wraps a SwipeRefreshLayout, a RecyclerView and stubbed progress, header, error and empty views,
 * switching among loading, content, error and empty states. processOnMore asks OnMoreListener for
 * another page once the list nears its end. Once a bottom view is set, dispatchTouchEvent moves
 * the content and that view together by the drag offset kept in PullIndicator. mRefreshState goes
 * from 1 to 2 when a pull leaves its start, to 3 when released past a threshold, to 4 on
 * completeRefresh, and back to 1 at the start position, firing PtrUiHandler and PtrHandler
 * callbacks along the way.
 */
package com.nornelio.app.home.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.nornelio.app.R;
import com.nornelio.common.util.LogUtil;

public class SuperRecyclerView extends ViewGroup {

  /**
   * Asked for the next page when the list nears its end.
   */
  public interface OnMoreListener {
    /**
     * overallItemsCount is the adapter's item count, itemsBeforeMore is always
     * ITEM_LEFT_TO_LOAD_MORE, and maxLastVisiblePosition is the last visible position, the largest
     * across spans for a staggered grid.
     */
    void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition);
  }

  // The next page is asked for once no more than this many items remain below the last visible one.
  private static final int ITEM_LEFT_TO_LOAD_MORE = 10;

  public enum LAYOUT_MANAGER_TYPE {
    LINEAR,
    GRID,
    STAGGERED_GRID
  }

  protected int mode = 3;
  /**
   * Tracks the pull offset and thresholds; resetIndicator replaces it with a fresh one.
   */
  PullIndicator indicator;
  /**
   * Measured height of bottomView, handed to the indicator in onMeasure and resetIndicator.
   */
  private int headerHeight;
  protected int scrollBarStyle;
  protected boolean clipToPadding;
  protected int paddingAll;
  protected int paddingTop;
  protected int paddingBottom;
  protected int paddingLeft;
  protected int paddingRight;
  protected RecyclerView recyclerView;
  protected SwipeRefreshLayout swipeRefreshLayout;
  protected RecyclerView.OnScrollListener scrollListener;
  protected RecyclerView.OnScrollListener onScrollListener;
  protected int emptyLayoutRes;
  protected int headerLayoutRes;
  private int progressLayoutRes;
  protected int errorLayoutRes;
  protected LAYOUT_MANAGER_TYPE layoutManagerType;
  protected OnMoreListener moreListener;
  protected View emptyView;
  protected View headerView;
  protected View progressView;
  protected View errorView;
  protected ViewStub emptyStub;
  protected View bottomView;
  protected ViewStub headerStub;
  protected ViewStub progressStub;
  protected ViewStub errorStub;
  protected View contentView;
  protected boolean loadingMore;
  protected boolean contentShown;
  RecyclerView.OnScrollListener defaultScrollListener;
  /**
   * Pull state: 2 once a pull has started, 3 while refreshing, 4 once the refresh is completed;
   * see moveContent, checkRefreshBegin and markComplete.
   */
  private byte mRefreshState;
  private AutoScroller scroller;
  /**
   * Set once a synthetic cancel has been sent, so moveContent sends at most one per press;
   * ACTION_DOWN clears it.
   */
  private boolean cancelSent;
  private long refreshStartTime;
  private boolean ignoreMove;
  /**
   * Latest ACTION_MOVE event, used as the template for synthetic cancel and down events.
   */
  private MotionEvent lastEvent;
  private PtrUiHandler uiHandler;
  private long refreshTimeout;
  private boolean paused;
  /**
   * When false, dispatchTouchEvent hands every event straight to the children.
   */
  private boolean ptrEnabled = true;
  private PtrHandler ptrHandler;

  public SuperRecyclerView(Context context) {
    this(context, null);
  }

  public SuperRecyclerView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SuperRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    indicator = new PullIndicator();
    // 1 = idle
    mRefreshState = 1;
    scroller = new AutoScroller(this);
    uiHandler = PtrUiHandler.create();
    refreshTimeout = 3000;
    paused = false;
    ptrHandler = new DefaultPtrHandler(this);
    // Must run before initViews, which reads the layout resources, padding and scrollbar style set
    // here.
    readAttributes(attrs);
    initViews();
  }

  public SwipeRefreshLayout getSwipeToRefresh() {
    return swipeRefreshLayout;
  }

  public RecyclerView getRecyclerView() {
    return recyclerView;
  }

  protected void readAttributes(AttributeSet attrs) {
    TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SuperRecyclerview);
    try {
      // The indices are positions in the R.styleable.SuperRecyclerview array.
      clipToPadding = typedArray.getBoolean(4, false);
      // -1 marks paddingAll as unset, so initRecyclerView falls back to the four side paddings.
      paddingAll = (int) typedArray.getDimension(5, -1);
      paddingTop = (int) typedArray.getDimension(6, 0);
      paddingBottom =
          (int) typedArray.getDimension(7, 0);
      paddingLeft = (int) typedArray.getDimension(8, 0);
      paddingRight = (int) typedArray.getDimension(9, 0);
      // -1 leaves the style unset, and initRecyclerView then uses SCROLLBARS_OUTSIDE_OVERLAY.
      scrollBarStyle = typedArray.getInt(10, -1);
      emptyLayoutRes =
          typedArray.getResourceId(1, 0); //0 is means no layout
      headerLayoutRes =
          typedArray.getResourceId(2, R.layout.view_recycler_header);
      progressLayoutRes = typedArray.getResourceId(3,
          R.layout.view_recycler_progress);
      errorLayoutRes = typedArray.getResourceId(0, R.layout.view_recycler_error);
    } finally {
      // Recycled in finally so the TypedArray is returned even when a read throws.
      typedArray.recycle();
    }
  }

  private void initViews() {
    // In the layout editor nothing is inflated and every view field stays null.
    if (!isInEditMode()) {
      LayoutInflater.from(getContext()).inflate(R.layout.view_super_recycler, this, true);
      // The inflated root is the child that onMeasure and onLayout size and place, besides an
      // optional bottom view.
      contentView = getChildAt(0);

      swipeRefreshLayout = (SwipeRefreshLayout) contentView.findViewById(R.id.ultra_swipe_refresh);
      swipeRefreshLayout.setEnabled(true);

      progressStub = (ViewStub) contentView.findViewById(android.R.id.progress);
      progressStub.setLayoutResource(progressLayoutRes);
      // The progress view is always inflated; autoRefresh checks its visibility.
      progressView = progressStub.inflate();

      headerStub = (ViewStub) contentView.findViewById(R.id.header_view);
      headerStub.setLayoutResource(headerLayoutRes);
      if (headerLayoutRes != 0) {
        headerView = headerStub.inflate();
      }
      // After inflation the stub forwards visibility to the inflated header, so the header starts
      // hidden.
      headerStub.setVisibility(View.GONE);

      errorStub = (ViewStub) contentView.findViewById(R.id.error_view);
      emptyStub = (ViewStub) contentView.findViewById(R.id.empty_view);

      // Both stubs must already be found, since these setters inflate them at once and hide the
      // result.
      setEmptyView(emptyLayoutRes);
      setErrorView(errorLayoutRes);
      initRecyclerView(contentView);
      // Starts in the loading state, which keeps swipe refresh disabled until setAdapter switches
      // to content.
      setStatus(2);
    }
  }

  protected void initRecyclerView(View view) {
    View recyclerView = view.findViewById(android.R.id.list);
    // The layout must hold a RecyclerView with id android.R.id.list, otherwise construction fails.
    if (!(recyclerView instanceof RecyclerView)) {
      throw new IllegalArgumentException("SuperRecyclerView works with a RecyclerView!");
    }
    this.recyclerView = (RecyclerView) recyclerView;
    this.recyclerView.setItemAnimator(new DefaultItemAnimator());
    // Default manager; processOnMore treats any non-staggered manager as a LinearLayoutManager.
    LinearLayoutManager lm = new LinearLayoutManager(
        SuperRecyclerView.this.getContext());
    this.recyclerView.setLayoutManager(lm);

    if (recyclerView != null) {
      ((RecyclerView) recyclerView).setClipToPadding(clipToPadding);
      scrollListener = new InternalScrollListener(this);
      ((RecyclerView) recyclerView).addOnScrollListener(scrollListener);
      // A set paddingAll overrides the side paddings on all four edges.
      if (paddingAll != -1.0f) {
        ((RecyclerView) recyclerView).setPadding(paddingAll, paddingAll, paddingAll, paddingAll);
      } else {
        ((RecyclerView) recyclerView).setPadding(paddingLeft, paddingTop, paddingRight,
            paddingBottom);
      }
      if (scrollBarStyle != -1) {
        ((RecyclerView) recyclerView).setScrollBarStyle(scrollBarStyle);
      } else {
        ((RecyclerView) recyclerView).setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
      }
    }
  }

  /**
   * Helper method to find the maximum value in an array of ints.
   *
   * @param into The int array to parse
   */
  private int findMax(int[] into) {
    // An empty array yields Integer.MIN_VALUE; last positions {7, 9, 8} from three spans yield 9.
    int max = Integer.MIN_VALUE;
    for (int value : into) {
      if (value > max) {
        max = value;
      }
    }
    return max;
  }

  /**
   * Called on every scroll of the list. loadingMore holds further asks until the adapter reports
   * a change.
   */
  void processOnMore() {
    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
    int lastVisible;
    if (layoutManager instanceof StaggeredGridLayoutManager) {
      lastVisible = findMax(((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null));
    } else {
      lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
    }
    // With 50 items and last visible 40, 50 - 40 = 10 is within the limit and more is asked for;
    // at 39 the gap is 11 and nothing happens. When nothing is visible the position is -1, so a
    // list of up to 9 items asks at once.
    if (layoutManager.getItemCount() - lastVisible <= ITEM_LEFT_TO_LOAD_MORE && !loadingMore
        && moreListener != null) {
      // Set before the callback so later scrolls do not ask again until setLoadingMore(false).
      loadingMore = true;
      moreListener.onMoreAsked(recyclerView.getAdapter().getItemCount(), ITEM_LEFT_TO_LOAD_MORE,
          lastVisible);
    }
  }

  public void setLayoutManager(RecyclerView.LayoutManager manager) {
    recyclerView.setLayoutManager(manager);
  }

  final void setStatus(int status) {
    // Only 2 (loading) and 3 (content) are handled; any other value changes nothing.
    switch (status) {
      case 2: // loading
        contentShown = false;
        // Swipe refresh is disabled while loading so a pull cannot start over the progress view.
        swipeRefreshLayout.setEnabled(false);
        progressStub.setVisibility(View.VISIBLE);
        break;
      case 3: // content
        contentShown = true;
        // Clears any running spinner before re-enabling swipe refresh.
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setEnabled(true);
        progressStub.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        break;
    }
  }

  public void setAdapter(RecyclerView.Adapter adapter) {
    recyclerView.setAdapter(adapter);
    adapter.registerAdapterDataObserver(new EmptyStateObserver(this));
    // Switching to content before updateEmptyState lets an empty adapter show the empty view
    // straight away.
    setStatus(3);
    updateEmptyState();
  }

  /**
   * Empty view need to receive the view state and this method must be called
   * after setAdapter.
   */
  final void updateEmptyState() {
    // The error view is always hidden here; the empty stub changes only when an empty layout
    // exists.
    errorStub.setVisibility(View.GONE);
    if (recyclerView.getAdapter().getItemCount() == 0 && emptyLayoutRes != 0) {
      emptyStub.setVisibility(View.VISIBLE);
    } else if (emptyLayoutRes != 0) {
      emptyStub.setVisibility(View.GONE);
    }
  }

  public void autoRefresh() {
    // Shows the spinner only outside the loading state, while the progress view is hidden.
    if (progressView.getVisibility() != View.VISIBLE) {
      swipeRefreshLayout.setRefreshing(true);
    }
  }

  public void showLoading() {
    setStatus(2);
  }

  public void showContent() {
    setStatus(3);
  }

  public void showProgress() {
    setStatus(2);
  }

  public void hideProgress() {
    setStatus(3);
  }

  public void setSwipeRefreshing() {
    swipeRefreshLayout.setRefreshing(true);
  }

  public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
    swipeRefreshLayout.setOnRefreshListener(listener);
  }

  public void showError() {
    // Content state first enables swipe refresh and hides progress, then the error view replaces
    // the empty one.
    setStatus(3);
    errorStub.setVisibility(View.VISIBLE);
    emptyStub.setVisibility(View.GONE);
  }

  public View getErrorView() {
    return errorView;
  }

  public void setErrorView(int errorView) {
    errorLayoutRes = errorView;
    errorStub.setLayoutResource(errorLayoutRes);
    // A resource of 0 leaves the stub uninflated and errorView unchanged.
    if (errorLayoutRes != 0) {
      this.errorView = errorStub.inflate();
    }
    errorStub.setVisibility(View.GONE);
  }

  public void setOnScrollListener(RecyclerView.OnScrollListener scrollListener) {
    onScrollListener = scrollListener;
  }

  public void setOnMoreListener(OnMoreListener moreListener) {
    this.moreListener = moreListener;
  }

  public void setLoadingMore(boolean loadingMore) {
    // Callers clear this once a page has loaded so processOnMore can ask again.
    this.loadingMore = loadingMore;
  }

  @Override
  public void setOnTouchListener(OnTouchListener listener) {
    // The listener goes to the inner list, so it sees list touches rather than touches on this
    // wrapper.
    recyclerView.setOnTouchListener(listener);
  }

  public View getEmptyView() {
    return emptyView;
  }

  public void setEmptyView(int emptyView) {
    emptyLayoutRes = emptyView;
    emptyStub.setLayoutResource(emptyLayoutRes);
    // A resource of 0 leaves the stub uninflated, so updateEmptyState never shows it.
    if (emptyLayoutRes != 0) {
      this.emptyView = emptyStub.inflate();
    }
    emptyStub.setVisibility(View.GONE);
  }

  public void setItemAnimator(RecyclerView.ItemAnimator animator) {
    recyclerView.setItemAnimator(animator);
  }

  public void setHasFixedSize(boolean hasFixedSize) {
    recyclerView.setHasFixedSize(hasFixedSize);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // This view's own size comes from the View default; the children are then measured with the
    // same specs.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    if (bottomView != null) {
      measureChild(bottomView, widthMeasureSpec, heightMeasureSpec);

      LayoutParams lp = bottomView.getLayoutParams();
      // The bottom view is measured first so its height reaches the indicator before layout.
      headerHeight = bottomView.getMeasuredHeight();
      indicator.setHeaderHeight(headerHeight);
    }

    if (contentView != null) {
      measureChild(contentView, widthMeasureSpec, heightMeasureSpec);
    }
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    layoutChildren();
  }

  private void layoutChildren() {
    // Both children shift by the indicator's position: with zero padding, offset -120 and an 800
    // px content view, the content spans -120 to 680 and the bottom view starts at 680.
    int offset = indicator.getCurrentPosY();
    int paddingLeft = getPaddingLeft();
    int paddingTop = getPaddingTop();

    if (contentView != null) {
      LayoutParams lp = contentView.getLayoutParams();
      switch (0) {
        default:
        case 0: {
          int left = paddingLeft;
          int top = paddingTop + offset;
          contentView
              .layout(left, top, left + contentView.getMeasuredWidth(), top + contentView.getMeasuredHeight());
        }
      }
      // The bottom view sits right below the content so the two move as one.
      if (bottomView != null) {
        int headerTop = paddingTop + offset + contentView.getMeasuredHeight();
        bottomView.layout(paddingLeft, headerTop,
            paddingLeft + bottomView.getMeasuredWidth(), headerTop + bottomView.getMeasuredHeight());
      }
    }
  }

  public boolean superDispatchTouch(MotionEvent e) {
    return super.dispatchTouchEvent(e);
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent e) {
    // Pull handling needs both views; otherwise events pass through unchanged.
    if (!isPtrEnabled() || contentView == null || bottomView == null) {
      return superDispatchTouch(e);
    }

    int action = e.getAction();
    boolean handled = false;
    switch (action) {
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        indicator.onRelease();
        // Release logic runs only when the pull moved off its start; if the finger also moved
        // since down, children get a synthetic cancel instead of the real up and the event is
        // consumed.
        if (indicator.hasLeftStartPosition()) {
          onRelease(false);
          if (indicator.hasMovedAfterPressedDown()) {
            sendCancelEvent();
            return true;
          }
          handled = superDispatchTouch(e);
        } else {
          handled = superDispatchTouch(e);
        }
        return handled;

      case MotionEvent.ACTION_DOWN:
        // A new press clears the cancel flag and stops any running auto scroll so the views stop
        // under the finger.
        cancelSent = false;
        indicator.onPressDown(e.getX(), e.getY());

        scroller.abortIfWorking();
        ignoreMove = false;
        superDispatchTouch(e);
        // Always consumed so this view keeps receiving the rest of the gesture.
        return true;

      case MotionEvent.ACTION_MOVE:
        lastEvent = e;
        indicator.onMove(e.getX(), e.getY());
        indicator.updateOffset();

        float offset = indicator.getOffsetY();
        if (ignoreMove) {
          handled = superDispatchTouch(e);
          return handled;
        }
        // An offset of 0 counts as upward.
        boolean toDown = (offset > 0);
        boolean toUp = !toDown;
        boolean triggerMove = indicator.hasLeftStartPosition();

        // Upward drags go to the children unless ptrHandler allows a refresh.
        if (toUp && ptrHandler != null && !ptrHandler.checkCanDoRefresh(this, null, null)) {
          handled = superDispatchTouch(e);
          return handled;
        }

        // This reduces to: a downward drag while the indicator is still at its start goes to the
        // children; every other move shifts the views.
        if (!toDown || !triggerMove) {
          if (!toUp) {
            handled = superDispatchTouch(e);
            return handled;
          }
        }
        moveHeaderBy(offset);
        return true;
    }

    return superDispatchTouch(e);
  }

  void moveHeaderBy(float moveOffset) {
    // A downward move at the start position is ignored.
    if (moveOffset > 0 && indicator.isInStartPosition()) {
      LogUtil.debug("pull to refresh", String.format("has reached the top"));
      return;
    } else {
      // For example, a current position of -30 plus a move of +50 gives 20, which willOverTop can
      // clamp back to 0.
      int offset = indicator.getCurrentPosY() + (int) moveOffset;
      if (indicator.willOverTop(offset)) {
        LogUtil.debug("pull to refresh", String.format("over top"));
        offset = 0;
      }
      indicator.setCurrentPos(offset);
      // The change is measured from the indicator's last position and applied to both views.
      int change = offset - indicator.getLastPosY();
      moveContent(change);
    }
  }

  private void sendCancelEvent() {
    LogUtil.debug("pull to refresh", "send cancel event");
    // Without a recorded move event there is nothing to copy.
    if (lastEvent == null) {
      return;
    }
    MotionEvent last = lastEvent;
    // The cancel copies the last move's position and down time, with its event time moved forward
    // by the long-press timeout.
    MotionEvent e = MotionEvent.obtain(last.getDownTime(), last.getEventTime()
        + ViewConfiguration.getLongPressTimeout(), MotionEvent.ACTION_CANCEL, last.getX(),
        last.getY(), last.getMetaState());
    superDispatchTouch(e);
  }

  private void moveContent(int deltaOffset) {
    // A zero change fires no state change or callbacks.
    if (deltaOffset == 0) {
      return;
    }

    boolean isBeforeTop = indicator.isUnderTouch();
    // While the finger is down and has moved, children get one cancel per press so they stop
    // handling the gesture.
    if (isBeforeTop && !cancelSent) {
      if (indicator.hasMovedAfterPressedDown()) {
        cancelSent = true;
        sendCancelEvent();
      }
    }

    // The first step off the start position from idle moves to state 2 and tells the UI handler.
    if (indicator.hasJustLeftStartPosition() && mRefreshState == 1) {
      mRefreshState = 2;
      uiHandler.onUIRefreshPrepare(this);
      LogUtil.debug("pull to refresh", "PtrUIHandler: onUIRefreshPrepare, mFlag %s");
    }

    // Back at the start the state resets, and if the finger is still down a synthetic down lets
    // the children pick the gesture up again.
    if (indicator.hasJustBackToStartPosition()) {
      tryResetState();
      if (isBeforeTop) {
        sendDownEvent();
      }
    }

    // The views are shifted in place without a new layout pass.
    bottomView.offsetTopAndBottom(deltaOffset);
    contentView.offsetTopAndBottom(deltaOffset);
    invalidate();

    if (uiHandler.hasHandler()) {
      uiHandler.onUIPositionChange(this, isBeforeTop, mRefreshState, indicator);
    }
    onPtrPositionChanged(isBeforeTop, mRefreshState, indicator);
  }

  private void sendDownEvent() {
    LogUtil.debug("pull to refresh", "send down event");
    final MotionEvent last = lastEvent;
    MotionEvent e = MotionEvent.obtain(last.getDownTime(), last.getEventTime(),
        MotionEvent.ACTION_DOWN, last.getX(), last.getY(), last.getMetaState());
    superDispatchTouch(e);
  }

  /**
   * Empty hook for subclasses, called after each content move, after the UI handler.
   */
  protected void onPtrPositionChanged(boolean isBeforeTop, byte mRefreshState,
      PullIndicator indicator) {
  }

  public int getHeaderHeight() {
    return headerHeight;
  }

  public boolean canScrollUp() {
    // Always false here, so onScrollAborted and onScrollFinished never call onRelease and
    // markComplete always finishes at once.
    return false;
  }

  private void onRelease(boolean stayForLoading) {
    // A prepared pull past a threshold becomes a refresh first.
    checkRefreshBegin();
    if (mRefreshState == 3) {
      if (indicator.isOverOffsetToRefresh() && !stayForLoading) {
        // Past the refresh offset the views scroll to -getOffsetToKeepHeader over 1000 ms to keep
        // the header shown; stayForLoading skips that.
        scroller.tryToScrollTo(-indicator.getOffsetToKeepHeader(), 1000);
      }
    } else if (mRefreshState == 4) {
      // A refresh that has already completed finishes now; any other state snaps back to 0.
      finishRefresh(false);
    } else {
      scrollToTop();
    }
  }

  private boolean checkRefreshBegin() {
    // Only a pull in state 2 past either threshold starts a refresh; the result is always false.
    if (mRefreshState == 2 && (indicator.isOverOffsetToRefresh()
        || indicator.isOverOffsetToKeepHeader())) {
      mRefreshState = 3;
      beginRefresh();
    }
    return false;
  }

  private void scrollToTop() {
    // No snap back while the finger is still down.
    if (!indicator.isUnderTouch()) {
      scroller.tryToScrollTo(0, 1000);
    }
  }

  private void beginRefresh() {
    refreshStartTime = System.currentTimeMillis();

    // The UI handler hears of the refresh before ptrHandler starts it.
    if (uiHandler.hasHandler()) {
      uiHandler.onUIRefreshBegin(this);
      LogUtil.debug("pull to refresh", "PtrUIHandler: onUIRefreshBegin");
    }
    if (ptrHandler != null) {
      ptrHandler.onRefreshBegin(this);
    }
  }

  private boolean tryResetState() {
    // Only a prepared or completed pull resting at the start position returns to idle; a running
    // refresh in state 3 is kept.
    if ((mRefreshState == 4 || mRefreshState == 2)
        && indicator.isInStartPosition()) {
      if (uiHandler.hasHandler()) {
        uiHandler.onUIReset(this);
        LogUtil.debug("pull to refresh", "PtrUIHandler: onUIReset");
      }
      mRefreshState = 1;
      return true;
    }
    return false;
  }

  protected void onScrollAborted() {
    if (!indicator.hasLeftStartPosition() || !canScrollUp()) {
      return;
    }
    LogUtil.debug("pull to refresh", "call onRelease after scroll abort");
    onRelease(true);
  }

  protected void onScrollFinished() {
    if (indicator.hasLeftStartPosition() && canScrollUp()) {
      LogUtil.debug("pull to refresh", "call onRelease after scroll finish");
      onRelease(true);
    }
  }

  public View getmBottomView() {
    return bottomView;
  }

  public void setmBottomView(View headerView) {
    // An earlier, different bottom view is removed before the new one is added.
    if (bottomView != null && headerView != null && bottomView != headerView) {
      removeView(bottomView);
    }

    // headerView must be non-null; without layout params it gets match-parent width and
    // wrap-content height.
    ViewGroup.LayoutParams lp = headerView.getLayoutParams();
    if (lp == null) {
      lp = new ViewGroup.LayoutParams(-1, -2);
      headerView.setLayoutParams(lp);
    }
    this.bottomView = headerView;
    addView(headerView);

    if (headerView instanceof PtrBottomView) {
      // A PtrBottomView also receives the UI callbacks.
      PtrUiHandler.addHandler(uiHandler, (PtrBottomView) headerView);
    }
  }

  public void resetIndicator() {
    // Drops all pull position; only the header height is carried over.
    indicator = new PullIndicator();
    indicator.setHeaderHeight(headerHeight);
  }

  public final void completeRefresh(boolean success) {
    if (success) {
      // On success the list scrolls by the pull offset so items keep their place on screen while
      // the content returns to offset 0: at -120 the list scrolls 120 px forward.
      recyclerView.scrollBy(0, -indicator.getCurrentPosY());
      resetIndicator();
      requestLayout();
    }
    LogUtil.debug("pull to refresh", "refreshComplete");
    markComplete();
  }

  private void markComplete() {
    // With canScrollUp false the refresh always finishes right here.
    mRefreshState = 4;

    if (!scroller.running || !canScrollUp()) {
      finishRefresh(false);
      return;
    }
  }

  private void finishRefresh(boolean forceRefreshTop) {
    // The UI handler is told first, then the indicator, then the views snap back and the state is
    // reset if possible.
    if (uiHandler.hasHandler()) {
      LogUtil.debug("pull to refresh", "PtrUIHandler: onUIRefreshComplete");
      uiHandler.onUIRefreshComplete(this);
    }
    indicator.onUIRefreshComplete();
    scrollToTop();
    tryResetState();
  }

  public boolean isPaused() {
    return paused;
  }

  public void setmPtrHandler(PtrHandler ptrHandler) {
    this.ptrHandler = ptrHandler;
  }

  public int getOffsetToRefresh() {
    return indicator.getOffsetToRefresh();
  }

  public boolean isPtrEnabled() {
    return ptrEnabled;
  }

  public void setPtrEnabled(boolean enabled) {
    ptrEnabled = enabled;
  }
}
