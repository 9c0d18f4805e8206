package com.melverel.cloudoffice.View;

import android.content.Context;
import androidx.core.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 滚动组合控件.允许两个孩子View通过滚动来显示.
 * 直接将要显示的两个view作为孩子添加进来即可.
 *
 */
public class PairScrollView extends ViewGroup {

    /**
     * Drives flings; computeScroll advances it frame by frame and clamps each step.
     */
    private Scroller scroller;
    /**
     * Posted after scrollToBottom and scrollToTop. Each method first removes the opposite
     * runnable, so a pending page step in the other direction does not run after the jump.
     */
    private Runnable pageDownRunnable = new PairScrollView$1(this);
    private Runnable pageUpRunnable = new PairScrollView$2(this);
    private int touchSlop;
    /**
     * Y of the last handled event, in this view's coordinates; move deltas are measured from it.
     */
    private int lastY;
    /**
     * True once this view owns the vertical drag. onInterceptTouchEvent returns it, and
     * onTouchEvent only scrolls or flings while it is set.
     */
    private boolean isDragging;
    private int minFlingVelocity;
    private int maxFlingVelocity;
    private VelocityTracker velocityTracker;
    private PairScrollView$OnScrollListener scrollListener;

    public PairScrollView(Context context) {
        super(context);
        init();
    }

    public PairScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PairScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        //设置OverScrollMode为不显示
        setOverScrollMode(OVER_SCROLL_NEVER);
        scroller = new Scroller(getContext());
        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        touchSlop = vc.getScaledTouchSlop();
        minFlingVelocity = vc.getScaledMinimumFlingVelocity();
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
    }

    /**
     * 滚动监听
     */
    public void setOnScrollListener(PairScrollView$OnScrollListener l) {
        this.scrollListener = l;
    }

    @Override
    protected void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollListener != null) {
            scrollListener.onScroll(scrollX, scrollY, oldScrollX, oldScrollY);
        }
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
    }

    /**
     * 滚动到顶部
     */
    public void scrollToTop() {
        removeCallbacks(pageDownRunnable);
        // Scroll position 0 shows the first child from its top edge.
        scrollTo(0, 0);
        post(pageUpRunnable);
    }

    /**
     * 滚动到底部
     */
    public void scrollToBottom() {
        removeCallbacks(pageUpRunnable);
        View view = getChildAt(1);
        if (view != null) {
            // Only scrolls when the second child reaches past the bottom. Passing its top as the
            // delta and clamping to top minus scrollY lands it at the top even when partly
            // scrolled; e.g. top 800, scrollY 300 gives a step of at most 500.
            final int delta = view.getBottom() > getHeight() ? clampScrollDelta(view.getTop()) : 0;
            scrollBy(0, delta);
        }
        post(pageDownRunnable);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Stacks visible children top to bottom, each below the previous one's bottom margin; GONE
        // children take no space. Scrolling moves the content, not these positions.
        int nZhang = getChildCount();
        int mLeftWidth = getPaddingLeft();
        int mTopHeight = getPaddingTop();
        for (int n = 0; n < nZhang; n++) {
            View childView = getChildAt(n);
            if (childView.getVisibility() != GONE) {
                // The cast relies on children carrying MarginLayoutParams; generateLayoutParams
                // below supplies them for inflated children.
                MarginLayoutParams lp = (MarginLayoutParams) childView.getLayoutParams();
                int nZuoShangX = mLeftWidth + lp.leftMargin;
                int nZuoShangy = mTopHeight + lp.topMargin;
                int nMeasueWith = childView.getMeasuredWidth();
                int nMeasueHeith = childView.getMeasuredHeight();
                childView.layout(nZuoShangX, nZuoShangy, nZuoShangX + nMeasueWith, nZuoShangy + nMeasueHeith);
                // Next child's top, e.g. top 10 plus height 500 plus bottom margin 20 gives 530.
                mTopHeight = lp.bottomMargin + nZuoShangy + nMeasueHeith;
            }

        }
    }

    /**
     * 测量
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each child is measured against the whole height on its own, since children are stacked
        // and scrolled rather than sharing space. super.onMeasure sizes this view from the specs
        // alone.
        int nZhang = getChildCount();
        for (int n = 0; n < nZhang; n++) {
            measureChildWithMargins(getChildAt(n), widthMeasureSpec, 0, heightMeasureSpec, 0);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 每次invalidate的时候都会被重新调用，如果需要根据滚动计算别的东西，比如
     * 滚动视差效果，在里面写
     */
    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            final int oldX = getScrollX();
            final int oldY = getScrollY();
            final int x = scroller.getCurrX();
            final int y = scroller.getCurrY();

            if (oldX != x || oldY != y) {
                // A zero clamped step means an edge was reached, so the fling is stopped there
                // instead of running on.
                final int yconsumed = clampScrollDelta(y - oldY);
                if (yconsumed != 0) {
                    scrollBy(x - oldX, yconsumed);
                    onScrollChanged(getScrollX(), getScrollY(), oldX, oldY);
                } else {
                    scroller.forceFinished(true);
                }
            }

            // awakenScrollBars returns true only when it already invalidated; otherwise the next
            // frame is requested here so the fling keeps advancing.
            if (!awakenScrollBars()) {
                ViewCompat.postInvalidateOnAnimation(PairScrollView.this);
            }
        }
        super.computeScroll();
    }

    @Override
    protected int computeVerticalScrollRange() {
        // The second child's bottom is the scroll range, used as the fling's maximum Y and by
        // canScrollVertically.
        View view = getChildAt(1);
        if (view != null) {
            return view.getBottom();
        }
        return super.computeVerticalScrollRange();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        ensureVelocityTracker();
        velocityTracker.addMovement(ev);
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                // A touch landing during a fling catches it: the fling stops and dragging
                // continues at once.
                isDragging = !scroller.isFinished();

                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                lastY = (int) ev.getY();
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (isDragging) {
                    final VelocityTracker velocityTracker = this.velocityTracker;
                    // Velocity is in pixels per second, capped at the maximum fling velocity. The
                    // sign is flipped because a finger moving up should raise scrollY.
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int initialVelocity = (int) velocityTracker.getYVelocity(0);
                    if (Math.abs(initialVelocity) > minFlingVelocity) {
                        fling(-initialVelocity);
                    }
                    recycleVelocityTracker();
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (isDragging) {
                    final int pointerIndex = 0;
                    final int y = (int) ev.getY(pointerIndex);
                    // Positive when the finger moves up, which scrolls the content further down.
                    int dy = lastY - y;
                    final int consumed = clampScrollDelta(dy);
                    if (consumed != 0) {
                        int oldScrollY = getScrollY();
                        scrollBy(0, consumed);
                        onScrollChanged(getScrollX(), getScrollY(), getScrollX(), oldScrollY);
                    }
                    lastY = y;
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                recycleVelocityTracker();
                break;
            }
        }
        // Always consumes the event so the rest of the gesture keeps arriving here.
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //only intercept in case of two children.
        if (getChildCount() < 2) {
            return false;
        }

        View child = getChildAt(0);
        View child2 = getChildAt(1);

        //valid action area: in child or child2
        if (!isTouchInView(child, ev) && !isTouchInView(child2, ev)) {
            return false;
        }

        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                lastY = (int) ev.getY();
                resetVelocityTracker();
                velocityTracker.addMovement(ev);
                isDragging = !scroller.isFinished();
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                isDragging = false;
                recycleVelocityTracker();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                final int y = (int) ev.getY();
                final int yDiff = y - lastY;
                // Nothing is decided until movement passes touchSlop; until then the children keep
                // the events.
                if (Math.abs(yDiff) > touchSlop) {
                    ensureVelocityTracker();
                    velocityTracker.addMovement(ev);
                    // Finger moving up. Resetting lastY at takeover makes the first drag step
                    // start from here rather than jump by the slop distance.
                    if (yDiff < 0) {
                        if (isTouchInView(child, ev)) {
                            //child can't scroll anymore, and parent can
                            if (!child.canScrollVertically(1) && canScrollVertically(1)) {
                                isDragging = true;
                                lastY = (int) ev.getY();
                            }
                        } else if (isTouchInView(child2, ev)) {
                            //parent can scroll anymore, and child will still not
                            if (canScrollVertically(1)) {
                                isDragging = true;
                            }
                        } else {
                            isDragging = false;
                            lastY = y;
                        }
                    } else if (yDiff > 0) {
                        if (isTouchInView(child, ev)) {
                            //parent can scroll anymore, and child will still not
                            if (canScrollVertically(-1)) {
                                isDragging = true;
                            }
                        } else if (isTouchInView(child2, ev)) {
                            //child can't scroll anymore, and parent can
                            if (!child2.canScrollVertically(-1) && canScrollVertically(-1)) {
                                isDragging = true;
                                lastY = y;
                            }
                        } else {
                            isDragging = false;
                        }
                    }
                }
                break;
            }
        }
        return isDragging;
    }

    /**
     * Returns the part of delta that may be applied. Negative deltas stop at scrollY 0; e.g.
     * scrollY 120, delta -200 gives -120. Positive deltas never pass the second child's top, and
     * with fewer than two children they give 0.
     */
    private int clampScrollDelta(int delta) {
        int consumed = 0;
        int absDelta = Math.abs(delta);
        if (delta > 0) {
            View view = getChildAt(1);
            if (view != null) {
                consumed = Math.min(
                        Math.min(view.getTop() - getScrollY(), view.getBottom() - getScrollY() - getHeight()), absDelta);
            }
        } else if (delta < 0) {
            consumed = -Math.min(absDelta, getScrollY());
        }
        return consumed;
    }

    private void fling(int velocityY) {
        final int childIndex = 0;
        // Zero is used for the X velocity and both minimums. The real stopping points come from
        // the clamping in computeScroll.
        scroller.fling(getScrollX(), getScrollY(), // start
                childIndex, velocityY, // velocities
                childIndex, computeHorizontalScrollRange(), // x
                childIndex, computeVerticalScrollRange()); // y
        ViewCompat.postInvalidateOnAnimation(PairScrollView.this);
    }

    /**
     * Event coordinates are relative to this view, while child bounds are in content coordinates,
     * hence the scrollY shift. Top and left are inclusive, bottom and right exclusive.
     */
    private boolean isTouchInView(View view, MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        int scrollY = getScrollY();

        return !(y < view.getTop() - scrollY || y >= view.getBottom() - scrollY || x < view.getLeft() || x >= view.getRight());

    }

    private void resetVelocityTracker() {
        // Reuses the tracker but clears history from an earlier gesture.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        } else {
            velocityTracker.clear();
        }
    }

    private void ensureVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            // Nulling after recycle makes the next use obtain a fresh tracker.
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // Super is not called, so children cannot stop this view from intercepting, and ancestors
        // are not told. The request only drops the velocity history.
        if (disallowIntercept) {
            recycleVelocityTracker();
        }
        // Nope.
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

}
