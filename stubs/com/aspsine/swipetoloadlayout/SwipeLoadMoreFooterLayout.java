/*
 * Stand-in for SwipeToLoadLayout's load-more footer base
 * (com.aspsine.swipetoloadlayout.SwipeLoadMoreFooterLayout), which no registry serves. The layout drives
 * it: onPrepare() when a pull starts, onMove(offset, up) while it moves, onRelease() when let go,
 * onLoadMore() when loading more, onComplete() when loading finished, onReset() at rest again.
 */
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class SwipeLoadMoreFooterLayout extends FrameLayout implements LoadMoreTrigger {

    public SwipeLoadMoreFooterLayout(Context context) {
        this(context, null);
    }

    public SwipeLoadMoreFooterLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLoadMoreFooterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void onMove(int offset, boolean upDirection);

    public abstract void onLoadMore();

    public abstract void onPrepare();

    public abstract void onRelease();

    public abstract void onComplete();

    public abstract void onReset();

    @Override
    public void startLoadMore() {
        onLoadMore();
    }
}
