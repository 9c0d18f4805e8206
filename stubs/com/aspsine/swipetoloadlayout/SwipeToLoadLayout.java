/*
 * Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout.SwipeToLoadLayout), which no registry
 * serves; the tree holds only some of the library's classes. A ViewGroup around a scrolling list (the
 * child with id "swipe_target", else the first other child), an optional refresh header (a child that is
 * a RefreshTrigger) and an optional load-more footer (a child that is a SwipeLoadMoreFooterLayout).
 * Pulling the list up past its end by the footer's height and letting go starts loading more: the footer
 * shows below the list and the load-more listener is told; setLoadingMore(false) puts it away.
 * setRefreshing works the same way for the header and the refresh listener.
 */
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Shifts the list up by the pull offset and lays the footer right below it, with the header always
 * just above the top edge. Unlike the library, no pull-down gesture is handled, so refresh starts
 * only through setRefreshing. Children are picked by type rather than by their ids, and offsets
 * change at once without a scroll animation.
 */
public class SwipeToLoadLayout extends ViewGroup {

    private View target;
    private View header;
    private SwipeLoadMoreFooterLayout footer;
    private OnLoadMoreListener loadMoreListener;
    /**
     * No method here sets this field, so it stays null and onRefresh is never called; the library
     * offers setOnRefreshListener for it.
     */
    private OnRefreshListener refreshListener;
    private boolean loadMoreEnabled = true;
    private boolean refreshEnabled = true;
    private boolean loadingMore;
    private boolean refreshing;
    private final int touchSlop;
    private float downY;
    private boolean dragging;
    private int offset;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findChildren();
    }

    private void findChildren() {
        int targetId = getResources().getIdentifier("swipe_target", "id", getContext().getPackageName());
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof SwipeLoadMoreFooterLayout) {
                footer = (SwipeLoadMoreFooterLayout) child;
            } else if (child instanceof RefreshTrigger && header == null) {
                header = child;
            } else if ((targetId != 0 && child.getId() == targetId) || target == null) {
                target = child;
            }
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        target = null;
        header = null;
        footer = null;
        findChildren();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    /**
     * This runs even with load-more disabled or no footer, and it tells the listener at once. The
     * library ignores the call in those cases.
     */
    public void setLoadingMore(boolean loading) {
        if (loading == loadingMore) {
            return;
        }
        loadingMore = loading;
        if (loading) {
            setOffset(-footerHeight());
            if (footer != null) {
                footer.onLoadMore();
            }
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore();
            }
        } else {
            if (footer != null) {
                footer.onComplete();
                footer.onReset();
            }
            setOffset(0);
        }
    }

    public void setRefreshing(boolean refresh) {
        if (refresh == refreshing) {
            return;
        }
        refreshing = refresh;
        if (header instanceof SwipeStateListener && !refresh) {
            ((SwipeStateListener) header).finishRefresh();
            ((SwipeStateListener) header).resetRefresh();
        }
        if (refresh) {
            if (header instanceof RefreshTrigger) {
                ((RefreshTrigger) header).startRefresh();
            }
            if (refreshListener != null) {
                refreshListener.onRefresh();
            }
        }
    }

    private int footerHeight() {
        return footer == null ? 0 : footer.getMeasuredHeight();
    }

    private void setOffset(int value) {
        offset = value;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (target != null) {
            measureChild(target, widthMeasureSpec, heightMeasureSpec);
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
                height = target.getMeasuredHeight();
            }
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                width = target.getMeasuredWidth();
            }
        }
        if (footer != null) {
            measureChild(footer, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        if (header != null) {
            measureChild(header, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        if (target != null) {
            target.layout(0, offset, width, offset + height);
        }
        if (footer != null) {
            int top = height + offset;
            footer.layout(0, top, width, top + footer.getMeasuredHeight());
        }
        if (header != null) {
            header.layout(0, -header.getMeasuredHeight(), width, 0);
        }
    }

    /**
     * Only an upward pull at the end of the list is caught here; the library also catches a
     * downward pull at the top to start a refresh.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!loadMoreEnabled || loadingMore || target == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy < -touchSlop && !target.canScrollVertically(1)) {
                    dragging = true;
                    downY = ev.getY();
                    if (footer != null) {
                        footer.onPrepare();
                    }
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int pulled = (int) Math.min(0, ev.getY() - downY);
                int limit = Math.max(footerHeight() * 2, touchSlop * 4);
                setOffset(Math.max(pulled, -limit));
                if (footer != null) {
                    footer.onMove(offset, true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (footer != null) {
                    footer.onRelease();
                }
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && -offset >= Math.max(footerHeight(), touchSlop)) {
                    setLoadingMore(true);
                } else {
                    if (footer != null) {
                        footer.onMove(0, false);
                        footer.onReset();
                    }
                    setOffset(0);
                }
                return true;
            default:
                return true;
        }
    }
}
