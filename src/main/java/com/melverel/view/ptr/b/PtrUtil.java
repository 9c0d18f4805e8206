package com.melverel.view.ptr.b;

import android.view.ViewTreeObserver;

import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * SwipeRefreshLayout的刷新状态辅助类
 */
public class PtrUtil {

    /**
     * 在布局完成后设置刷新状态
     */
    public static void setRefreshingWhenLaidOut(final boolean refreshing, final SwipeRefreshLayout layout) {
        if (layout == null) {
            return;
        }
        // A width of zero means the layout has not been laid out yet. Pulling is disabled until
        // the requested state has been applied.
        if (layout.getWidth() <= 0) {
            layout.setEnabled(false);
            final ViewTreeObserver observer = layout.getViewTreeObserver();
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first, so the state is applied once, on the
                    // first layout pass.
                    layout.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                    setRefreshingWithDelay(refreshing, layout, 0);
                    // The layout is re-enabled 300ms after the state is applied.
                    layout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            layout.setEnabled(true);
                        }
                    }, 300);
                }
            });
        } else {
            setRefreshingWithDelay(refreshing, layout, 0);
        }
    }

    public static boolean isRefreshing(SwipeRefreshLayout layout) {
        return layout != null && layout.isRefreshing();
    }

    public static void setRefreshingWithDelay(final boolean refreshing, final SwipeRefreshLayout layout, long delayTime) {
        if (layout == null) {
            return;
        }

        // Each branch acts only when the state would change, so repeated calls are no-ops.
        if (refreshing) {// 开始刷新
            if (!layout.isRefreshing()) {
                // A delayed start checks isRefreshing only when it is scheduled, not when it runs.
                if (delayTime > 0) {
                    layout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            layout.setRefreshing(true);
                        }
                    }, delayTime);
                } else {
                    layout.setRefreshing(true);
                }
            }
        } else {// 停止刷新
            // Stopping always happens at once; delayTime is ignored here.
            if (layout.isRefreshing()) {
                layout.setRefreshing(false);
            }
        }
    }

    /**
     * Starts or stops the refresh at once; starting runs the layout's refresh handler.
     */
    public static void setRefreshing(boolean refreshing, SwipeRefreshLayout layout) {
        setRefreshingWithDelay(refreshing, layout, 0);
    }

    public static void setRefreshingDelayed(boolean refreshing, SwipeRefreshLayout layout, long delayTime) {
        setRefreshingWithDelay(refreshing, layout, delayTime);
    }

    /**
     * Starts or stops the refresh once the layout is laid out, so the header can scroll into view.
     */
    public static void autoRefresh(boolean refreshing, SwipeRefreshLayout layout) {
        setRefreshingWhenLaidOut(refreshing, layout);
    }

    public static void autoRefresh(final boolean refreshing, final SwipeRefreshLayout layout, long delayTime) {
        if (layout == null) {
            return;
        }
        if (delayTime <= 0) {
            setRefreshingWhenLaidOut(refreshing, layout);
            return;
        }
        layout.postDelayed(new Runnable() {
            @Override
            public void run() {
                setRefreshingWhenLaidOut(refreshing, layout);
            }
        }, delayTime);
    }

    public static void autoRefreshDelayed(boolean refreshing, SwipeRefreshLayout layout, long delayTime) {
        autoRefresh(refreshing, layout, delayTime);
    }

}
