/*
 * A pull-to-refresh container holding one header child and one content child. Touches pass through
 * dispatchTouchEvent, which feeds PtrIndicator and moves both children with offsetTopAndBottom
 * through movePos and updatePos. The status runs from INIT to PREPARE to LOADING to COMPLETE and
 * back to INIT, and the UI handler holder hears each step. Animated moves (settling after release,
 * auto refresh, closing) run through ScrollChecker, which feeds the same movePos path every frame,
 * so a finger and an animation share one position. Callers end a refresh with refreshComplete,
 * which waits out loadingMinTime before closing the header.
 */
package com.melverel.view.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;
import android.widget.TextView;

import com.melverel.view.ptr.a.PtrIndicator;

/**
 * 下拉刷新框架：第一个子 View 为加载头，第二个为内容。手指下拉内容时移动加载头与内容，
 * 越过刷新位置后松手开始刷新，由 {@link PtrHandler} 决定能否刷新并执行刷新，
 * {@link PtrUiHandler} 收到界面状态变化。
 */
public class PtrFrame extends ViewGroup {

    /**
     * Status values in the order of one refresh cycle. tryToNotifyReset and resetState bring the
     * status back to INIT.
     */
    public final static byte PTR_STATUS_INIT = 1;
    public final static byte PTR_STATUS_PREPARE = 2;
    public final static byte PTR_STATUS_LOADING = 3;
    public final static byte PTR_STATUS_COMPLETE = 4;

    /**
     * Bits of flag. The low two bits record the kind of auto refresh, and clearFlag clears them
     * together through MASK_AUTO_REFRESH.
     */
    private final static int FLAG_AUTO_REFRESH_AT_ONCE = 0x01;
    private final static int FLAG_AUTO_REFRESH_BUT_LATER = 0x01 << 1;
    private final static int FLAG_ENABLE_NEXT_PTR_AT_ONCE = 0x01 << 2;
    private final static int FLAG_PIN_CONTENT = 0x01 << 3;
    private final static int MASK_AUTO_REFRESH = 0x03;

    private static final String LOG_TAG = "PtrFrame";

    private byte status = PTR_STATUS_INIT;

    protected View content;
    private View headerView;
    protected PtrHandler ptrHandler;

    /**
     * Scroll durations in milliseconds: durationToClose for settling at the loading height,
     * durationToCloseHeader for closing the header and for auto refresh.
     */
    private int durationToClose = 200;
    private int durationToCloseHeader = 1000;
    /**
     * When true, the header stays out at the effective max while loading; otherwise it scrolls
     * back to the top at once.
     */
    private boolean keepHeaderWhenRefresh = true;
    /**
     * When true, a refresh starts as soon as the finger pulls the header to its max; otherwise it
     * starts on release.
     */
    private boolean pullToRefresh = false;
    private boolean canMove = true;

    private PtrUIHandlerHolder ptrUIHandlerHolder = PtrUIHandlerHolder.create();
    private final ScrollChecker scrollChecker;
    /**
     * Twice the system touch slop; a horizontal drag beyond it can hand the gesture to the
     * children.
     */
    private final int pagingTouchSlop;
    private int headerHeight;

    private boolean disableWhenHorizontalMove = false;
    private int flag = 0x00;
    private boolean preventForHorizontal = false;
    /**
     * The latest move event, used as a template for the cancel and down events sent to the
     * children.
     */
    private MotionEvent lastMoveEvent;

    /**
     * When set, notifyUIRefreshComplete starts this instead of closing the header at once.
     */
    private AutoScrollRunnable refreshCompleteHook;
    /**
     * The shortest time in milliseconds the loading state lasts; refreshComplete delays the close
     * by whatever is left of it.
     */
    private int loadingMinTime = 500;
    private long loadingStartTime = 0;
    private final PtrIndicator ptrIndicator;
    /**
     * Set after the first cancel of a gesture, so children receive only one cancel per gesture;
     * ACTION_DOWN clears it.
     */
    private boolean hasSendCancelEvent = false;

    /**
     * Posted by refreshComplete for a delayed completion, and removed on detach and in resetState.
     */
    private final Runnable performRefreshCompleteDelay = new Runnable() {
        @Override
        public void run() {
            performRefreshComplete();
        }
    };

    public PtrFrame(Context context) {
        this(context, null);
    }

    public PtrFrame(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrame(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ptrIndicator = new PtrIndicator();
        scrollChecker = new ScrollChecker();
        final ViewConfiguration conf = ViewConfiguration.get(getContext());
        pagingTouchSlop = conf.getScaledTouchSlop() * 2;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        final int childCount = getChildCount();
        // More than two children is rejected. With two, a header already set through setHeaderView
        // is kept and the other child becomes the content.
        if (childCount > 2) {
            throw new IllegalStateException("PtrFrame can only contains 2 children");
        } else if (childCount == 2) {
            if (headerView == null) {
                headerView = getChildAt(0);
            }
            if (content == null) {
                // If a header set through setHeaderView sits at index 1, the content is the child
                // at index 0.
                content = getChildAt(1) == headerView ? getChildAt(0) : getChildAt(1);
            }
        } else if (childCount == 1) {
            content = getChildAt(0);
        } else {
            // With no child at all, a clickable placeholder text view becomes the content.
            TextView errorView = new TextView(getContext());
            errorView.setClickable(true);
            errorView.setGravity(Gravity.CENTER);
            errorView.setText("The content view in PtrFrame is empty.");
            content = errorView;
            addView(content);
        }
        if (headerView != null) {
            // Moving the header to the end of the child list draws it above the content.
            headerView.bringToFront();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        scrollChecker.destroy();
        removeCallbacks(performRefreshCompleteDelay);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (headerView != null) {
            measureChildWithMargins(headerView, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) headerView.getLayoutParams();
            // The header height includes its vertical margins and becomes the indicator's size,
            // which the pull thresholds are based on.
            headerHeight = headerView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            ptrIndicator.setSize(headerHeight);
        }
        if (content != null) {
            measureContentView(content, widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Like measureChildWithMargins, except that the bottom margin is not subtracted from the
     * height the content may use.
     */
    private void measureContentView(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
        final MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        final int childWidthMeasureSpec = getChildMeasureSpec(parentWidthMeasureSpec,
                getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin, lp.width);
        final int childHeightMeasureSpec = getChildMeasureSpec(parentHeightMeasureSpec,
                getPaddingTop() + getPaddingBottom() + lp.topMargin, lp.height);
        child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean flag, int i, int j, int k, int l) {
        layoutChildren();
    }

    /**
     * Places both children from the current pull offset. With headerHeight 120, offset 50, and no
     * padding or margins, the header top is -70 and the content top is 50. At offset 0 the header
     * sits fully above the frame.
     */
    private void layoutChildren() {
        int offset = ptrIndicator.getCurrentPos();
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();

        if (headerView != null) {
            MarginLayoutParams lp = (MarginLayoutParams) headerView.getLayoutParams();
            final int left = paddingLeft + lp.leftMargin;
            final int top = -(headerHeight - paddingTop - lp.topMargin - offset);
            headerView.layout(left, top, left + headerView.getMeasuredWidth(), top + headerView.getMeasuredHeight());
        }
        if (content != null) {
            // Pinned content ignores the offset and stays in place while the header moves.
            if (isPinContent()) {
                offset = 0;
            }
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            final int left = paddingLeft + lp.leftMargin;
            final int top = paddingTop + lp.topMargin + offset;
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
    }

    /**
     * Sends the event straight to the children, skipping the pull handling.
     */
    public boolean dispatchTouchEventSupper(MotionEvent e) {
        return super.dispatchTouchEvent(e);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // While disabled, with canMove false, or without both children, the frame only passes
        // events on.
        if (!isEnabled() || !canMove || content == null || headerView == null) {
            return dispatchTouchEventSupper(e);
        }
        int action = e.getAction();
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On up or cancel with the header out, onRelease decides whether to refresh. If
                // the finger moved, the children get a cancel instead of the up, so the pull is
                // not taken as a tap.
                ptrIndicator.release();
                if (ptrIndicator.isAboveStart()) {
                    onRelease(false);
                    if (ptrIndicator.hasMoved()) {
                        sendCancelEvent();
                        return true;
                    }
                    return dispatchTouchEventSupper(e);
                } else {
                    return dispatchTouchEventSupper(e);
                }

            case MotionEvent.ACTION_DOWN:
                hasSendCancelEvent = false;
                ptrIndicator.onPress(e.getX(), e.getY());
                // A new touch stops a running scroll animation, and onPtrScrollAbort may then
                // release an auto refresh.
                scrollChecker.abortIfWorking();
                preventForHorizontal = false;
                // The down event always goes to the children, so a tap on the content still works.
                dispatchTouchEventSupper(e);
                return true;

            case MotionEvent.ACTION_MOVE:
                lastMoveEvent = e;
                ptrIndicator.onMove(e.getX(), e.getY());
                float offsetX = ptrIndicator.getOffsetX();
                float offsetY = ptrIndicator.getOffsetY();

                // Once disableWhenHorizontalMove is on, a mostly horizontal drag beyond
                // pagingTouchSlop with the header closed gives the rest of the gesture to the
                // children.
                if (disableWhenHorizontalMove && !preventForHorizontal
                        && (Math.abs(offsetX) > pagingTouchSlop && Math.abs(offsetX) > Math.abs(offsetY))) {
                    if (ptrIndicator.isAtStart()) {
                        preventForHorizontal = true;
                    }
                }
                if (preventForHorizontal) {
                    return dispatchTouchEventSupper(e);
                }

                // A zero vertical offset counts as moving up.
                boolean moveDown = offsetY > 0;
                boolean moveUp = !moveDown;
                boolean canMoveUp = ptrIndicator.isAboveStart();

                // The content can still scroll up: the pull is the content's.
                if (moveDown && ptrHandler != null && !ptrHandler.checkCanDoRefresh(this, content, headerView)) {
                    return dispatchTouchEventSupper(e);
                }
                // A downward move pulls the header once the handler allows it. An upward move
                // shifts it only while it is out, so pushing up on a closed header goes to the
                // children.
                if ((moveUp && canMoveUp) || moveDown) {
                    movePos(offsetY);
                    return true;
                }
        }
        return dispatchTouchEventSupper(e);
    }

    private void movePos(float deltaY) {
        // An upward step is ignored when the header is already at the start.
        if ((deltaY < 0 && ptrIndicator.isAtStart())) {
            return;
        }
        int to = ptrIndicator.getCurrentPos() + (int) deltaY;
        // A target the indicator calls negative is clamped to 0, so the header never moves past
        // closed.
        if (ptrIndicator.isNegative(to)) {
            to = 0;
        }
        ptrIndicator.setCurrentPos(to);
        // The change is taken against the indicator's last position, and updatePos applies it to
        // the views.
        int change = to - ptrIndicator.getLastPos();
        updatePos(change);
    }

    private void updatePos(int change) {
        if (change == 0) {
            return;
        }
        boolean isUnderTouch = ptrIndicator.isPressed();

        // once moved, cancel event will be sent to child
        if (isUnderTouch && !hasSendCancelEvent && ptrIndicator.hasMoved()) {
            hasSendCancelEvent = true;
            sendCancelEvent();
        }

        // leave initiated position or just refresh complete
        if ((ptrIndicator.isLeavingStart() && status == PTR_STATUS_INIT)
                || (ptrIndicator.hasReachedMark() && status == PTR_STATUS_COMPLETE && isEnabledNextPtrAtOnce())) {
            // Entering PREPARE tells the UI handlers to show the pull state.
            status = PTR_STATUS_PREPARE;
            ptrUIHandlerHolder.onUIRefreshPrepare(this);
        }

        // back to initiated position
        if (ptrIndicator.isReturningToStart()) {
            // Only PREPARE or COMPLETE reset at the start; a LOADING refresh keeps its status even
            // when the header reaches the top.
            tryToNotifyReset();
            // recover event to children
            if (isUnderTouch) {
                sendDownEvent();
            }
        }

        // Pull to Refresh
        if (status == PTR_STATUS_PREPARE) {
            // reach fresh height while moving from top to bottom
            if (isUnderTouch && !isAutoRefresh() && pullToRefresh && ptrIndicator.hasJustReachedMax()) {
                tryToPerformRefresh();
            }
            // reach header height while auto refresh
            if (performAutoRefreshButLater() && ptrIndicator.hasJustReachedMaxRaw()) {
                tryToPerformRefresh();
            }
        }

        // The views move by the same change; a later layoutChildren derives the same place from
        // the indicator.
        if (headerView != null) {
            headerView.offsetTopAndBottom(change);
        }
        if (!isPinContent() && content != null) {
            content.offsetTopAndBottom(change);
        }
        invalidate();

        // UI handlers and then the onPositionChange hook see every step after the views have
        // moved.
        if (ptrUIHandlerHolder.hasHandler()) {
            ptrUIHandlerHolder.onUIPositionChange(this, isUnderTouch, status, ptrIndicator);
        }
        onPositionChange(isUnderTouch, status, ptrIndicator);
    }

    protected void onPositionChange(boolean isInTouching, byte status, PtrIndicator indicator) {
    }

    /**
     * stayForLoading is true when an auto-refresh scroll stops or ends; the header is then not
     * pulled back to the loading height.
     */
    private void onRelease(boolean stayForLoading) {
        // A refresh starts here only from PREPARE, with the header at or past its max, or, during
        // an auto refresh, past the effective max.
        tryToPerformRefresh();

        if (status == PTR_STATUS_LOADING) {
            // keep header for fresh
            if (keepHeaderWhenRefresh) {
                // scroll header back
                if (ptrIndicator.isOverEffectiveMax() && !stayForLoading) {
                    // A header pulled beyond the loading height settles back to it over
                    // durationToClose.
                    scrollChecker.tryToScrollTo(ptrIndicator.getEffectiveMax(), durationToClose);
                }
            } else {
                tryScrollBackToTopWhileLoading();
            }
        } else {
            if (status == PTR_STATUS_COMPLETE) {
                // If the refresh finished while the finger was down, the close that was held back
                // runs now.
                notifyUIRefreshComplete(false);
            } else {
                // Otherwise the pull was too short, and the header scrolls back without a refresh.
                tryScrollBackToTopAbortRefresh();
            }
        }
    }

    /**
     * Does nothing while the finger is down; the release path calls it again.
     */
    private void tryScrollBackToTop() {
        if (!ptrIndicator.isPressed()) {
            scrollChecker.tryToScrollTo(0, durationToCloseHeader);
        }
    }

    private void tryScrollBackToTopWhileLoading() {
        tryScrollBackToTop();
    }

    private void tryScrollBackToTopAfterComplete() {
        tryScrollBackToTop();
    }

    private void tryScrollBackToTopAbortRefresh() {
        tryScrollBackToTop();
    }

    private boolean tryToPerformRefresh() {
        if (status != PTR_STATUS_PREPARE) {
            return false;
        }
        // An auto refresh starts once the header is past the effective max; a manual pull needs
        // the full max.
        if ((ptrIndicator.isOverEffectiveMax() && isAutoRefresh()) || ptrIndicator.isAtOrOverMax()) {
            status = PTR_STATUS_LOADING;
            performRefresh();
        }
        return false;
    }

    private void performRefresh() {
        // Records the start time from which refreshComplete measures loadingMinTime. UI handlers
        // hear of the refresh before the PtrHandler starts it.
        loadingStartTime = System.currentTimeMillis();
        if (ptrUIHandlerHolder.hasHandler()) {
            ptrUIHandlerHolder.onUIRefreshBegin(this);
        }
        if (ptrHandler != null) {
            ptrHandler.onRefreshBegin(this);
        }
    }

    /**
     * If at the top and not in loading, reset
     */
    private boolean tryToNotifyReset() {
        if ((status == PTR_STATUS_COMPLETE || status == PTR_STATUS_PREPARE) && ptrIndicator.isAtStart()) {
            if (ptrUIHandlerHolder.hasHandler()) {
                ptrUIHandlerHolder.onUIReset(this);
            }
            status = PTR_STATUS_INIT;
            clearFlag();
            return true;
        }
        return false;
    }

    protected void onPtrScrollAbort() {
        // Only an auto refresh goes on when the scroll is stopped with the header out:
        // onRelease(true) then starts the later refresh or finishes a completed one.
        if (ptrIndicator.isAboveStart() && isAutoRefresh()) {
            onRelease(true);
        }
    }

    protected void onPtrScrollFinish() {
        // The same rule applies when the scroll ends on its own.
        if (ptrIndicator.isAboveStart() && isAutoRefresh()) {
            onRelease(true);
        }
    }

    public boolean isRefreshing() {
        return status == PTR_STATUS_LOADING;
    }

    /**
     * Call this when data is loaded. The UI will perform complete at once or after a delay, depends
     * on the time elapsed is greater then {@link #loadingMinTime} or not.
     */
    final public void refreshComplete() {
        if (refreshCompleteHook != null) {
            refreshCompleteHook.reset();
        }
        // With loadingMinTime 500 and 200 ms since loadingStartTime, the delay is 300 ms; after
        // 500 ms or more the delay is 0 or less, and completion runs now.
        int delay = (int) (loadingMinTime - (System.currentTimeMillis() - loadingStartTime));
        if (delay <= 0) {
            performRefreshComplete();
        } else {
            postDelayed(performRefreshCompleteDelay, delay);
        }
    }

    /**
     * This method and the three below all end a refresh through refreshComplete.
     */
    public void finishRefresh() {
        refreshComplete();
    }

    public void finishRefreshing() {
        refreshComplete();
    }

    public void stopRefresh() {
        refreshComplete();
    }

    public void stopRefreshing() {
        refreshComplete();
    }

    /**
     * This method and the next start an immediate auto refresh.
     */
    public void startRefresh() {
        autoRefresh();
    }

    public void startRefreshing() {
        autoRefresh();
    }

    public boolean isPullRefreshing() {
        return isRefreshing();
    }

    /**
     * Drops a running refresh without the complete animation: the header goes back to the top and
     * the frame is ready for the next pull.
     */
    public void resetState() {
        // A pending delayed completion and any running animation are cancelled first, so neither
        // moves the header after the reset.
        removeCallbacks(performRefreshCompleteDelay);
        scrollChecker.abortIfWorking();
        // The views jump back by the whole current offset, with no animation.
        int change = -ptrIndicator.getCurrentPos();
        ptrIndicator.setCurrentPos(0);
        if (headerView != null) {
            headerView.offsetTopAndBottom(change);
        }
        if (!isPinContent() && content != null) {
            content.offsetTopAndBottom(change);
        }
        if (ptrUIHandlerHolder.hasHandler()) {
            ptrUIHandlerHolder.onUIReset(this);
        }
        status = PTR_STATUS_INIT;
        clearFlag();
        invalidate();
    }

    /**
     * Whether a pull moves the header; while false the touch events all go to the content.
     */
    public void setCanMove(boolean canMove) {
        this.canMove = canMove;
    }

    /**
     * Do refresh complete work when time elapsed is greater than {@link #loadingMinTime}
     */
    private void performRefreshComplete() {
        // COMPLETE is set even while an auto-refresh scroll runs, so the scroll end, through
        // onRelease, sees it and closes the header.
        status = PTR_STATUS_COMPLETE;

        // if is auto refresh do nothing, wait scroller stop
        if (scrollChecker.isRunning && isAutoRefresh()) {
            return;
        }
        notifyUIRefreshComplete(false);
    }

    /**
     * Do real refresh work. If there is a hook, execute the hook first.
     */
    private void notifyUIRefreshComplete(boolean ignoreHook) {
        // The hook runs only when the header is out and a hook is set; otherwise the close happens
        // now.
        if (ptrIndicator.isAboveStart() && !ignoreHook && refreshCompleteHook != null) {
            refreshCompleteHook.start();
            return;
        }
        if (ptrUIHandlerHolder.hasHandler()) {
            ptrUIHandlerHolder.onUIRefreshComplete(this);
        }
        ptrIndicator.markPosition();
        // tryToNotifyReset resets only once the header is at the start, so after a scroll back the
        // reset comes from updatePos when the top is reached.
        tryScrollBackToTopAfterComplete();
        tryToNotifyReset();
    }

    public void autoRefresh() {
        autoRefresh(true, durationToCloseHeader);
    }

    public void autoRefresh(boolean atOnce) {
        autoRefresh(atOnce, durationToCloseHeader);
    }

    private void clearFlag() {
        // remove auto fresh flag
        flag = flag & ~MASK_AUTO_REFRESH;
    }

    /**
     * Starts only from INIT. With atOnce the status goes to LOADING while the header scrolls out.
     * Otherwise the refresh starts when the scroll reaches the header height in updatePos, or when
     * the scroll ends.
     */
    public void autoRefresh(boolean atOnce, int duration) {
        if (status != PTR_STATUS_INIT) {
            return;
        }
        flag |= atOnce ? FLAG_AUTO_REFRESH_AT_ONCE : FLAG_AUTO_REFRESH_BUT_LATER;

        status = PTR_STATUS_PREPARE;
        if (ptrUIHandlerHolder.hasHandler()) {
            ptrUIHandlerHolder.onUIRefreshPrepare(this);
        }
        scrollChecker.tryToScrollTo(ptrIndicator.getCurrentPosition(), duration);
        if (atOnce) {
            status = PTR_STATUS_LOADING;
            performRefresh();
        }
    }

    public boolean isAutoRefresh() {
        // True for either auto-refresh bit.
        return (flag & MASK_AUTO_REFRESH) > 0;
    }

    private boolean performAutoRefreshButLater() {
        // True only for the delayed kind of auto refresh.
        return (flag & MASK_AUTO_REFRESH) == FLAG_AUTO_REFRESH_BUT_LATER;
    }

    public boolean isEnabledNextPtrAtOnce() {
        return (flag & FLAG_ENABLE_NEXT_PTR_AT_ONCE) > 0;
    }

    public boolean isPinContent() {
        return (flag & FLAG_PIN_CONTENT) > 0;
    }

    public void setPtrHandler(PtrHandler ptrHandler) {
        this.ptrHandler = ptrHandler;
    }

    public void addPtrUIHandler(PtrUiHandler ptrUIHandler) {
        PtrUIHandlerHolder.addHandler(ptrUIHandlerHolder, ptrUIHandler);
    }

    public void setOffsetToKeepHeaderWhileLoading(int offset) {
        ptrIndicator.setCustomMax(offset);
    }

    /**
     * A different earlier header is removed first. A header without layout params gets full width
     * and wrap height, and is then added as a child.
     */
    public void setHeaderView(View header) {
        if (headerView != null && header != null && headerView != header) {
            removeView(headerView);
        }
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        if (lp == null) {
            lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            header.setLayoutParams(lp);
        }
        headerView = header;
        addView(header);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Only this class's LayoutParams pass, so other params are converted, and every child has
        // the margin params that the measure and layout casts expect.
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    private void sendCancelEvent() {
        // The ScrollChecker will update position and lead to send cancel event when lastMoveEvent
        // is null.
        if (lastMoveEvent == null) {
            return;
        }
        MotionEvent last = lastMoveEvent;
        // The cancel reuses the last move's down time and coordinates, with its event time moved a
        // long-press timeout later.
        MotionEvent e = MotionEvent.obtain(last.getDownTime(), last.getEventTime() + ViewConfiguration.getLongPressTimeout(),
                MotionEvent.ACTION_CANCEL, last.getX(), last.getY(), last.getMetaState());
        dispatchTouchEventSupper(e);
    }

    /**
     * When the header returns to the start during a touch, a down at the last position is re-sent,
     * so the children take up the gesture again after the earlier cancel.
     */
    private void sendDownEvent() {
        if (lastMoveEvent == null) {
            return;
        }
        final MotionEvent last = lastMoveEvent;
        MotionEvent e = MotionEvent.obtain(last.getDownTime(), last.getEventTime(), MotionEvent.ACTION_DOWN,
                last.getX(), last.getY(), last.getMetaState());
        dispatchTouchEventSupper(e);
    }

    public static class LayoutParams extends MarginLayoutParams {

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        @SuppressWarnings({"unused"})
        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    /**
     * Animates the pull offset. A Scroller runs from 0 to the distance, and each frame feeds
     * movePos the difference from the previous frame, so the animation moves the views exactly as
     * a finger would.
     */
    class ScrollChecker implements Runnable {

        private int lastFlingY;
        private final Scroller scroller;
        private boolean isRunning = false;
        private int start;
        private int to;

        public ScrollChecker() {
            scroller = new Scroller(getContext());
        }

        public void run() {
            boolean finish = !scroller.computeScrollOffset() || scroller.isFinished();
            int curY = scroller.getCurrY();
            int deltaY = curY - lastFlingY;
            if (!finish) {
                lastFlingY = curY;
                movePos(deltaY);
                // The next step runs on the next animation frame.
                postOnAnimation(this);
            } else {
                // At the end, reset clears the running state, and onPtrScrollFinish lets an auto
                // refresh continue.
                finish();
            }
        }

        private void finish() {
            reset();
            onPtrScrollFinish();
        }

        private void reset() {
            isRunning = false;
            lastFlingY = 0;
            removeCallbacks(this);
        }

        private void destroy() {
            reset();
            if (!scroller.isFinished()) {
                scroller.forceFinished(true);
            }
        }

        /**
         * Acts only while running: the scroller is stopped, and onPtrScrollAbort runs before reset
         * clears isRunning.
         */
        public void abortIfWorking() {
            if (isRunning) {
                if (!scroller.isFinished()) {
                    scroller.forceFinished(true);
                }
                onPtrScrollAbort();
                reset();
            }
        }

        public void tryToScrollTo(int to, int duration) {
            // No animation when the header is already at the target.
            if (ptrIndicator.isAtPosition(to)) {
                return;
            }
            start = ptrIndicator.getCurrentPos();
            this.to = to;
            int distance = to - start;
            // Any scheduled step and any unfinished scroll are dropped, so two animations never
            // feed movePos at once.
            removeCallbacks(this);

            lastFlingY = 0;

            if (!scroller.isFinished()) {
                scroller.forceFinished(true);
            }
            scroller.startScroll(0, 0, 0, distance, duration);
            postOnAnimation(this);
            isRunning = true;
        }
    }
}
