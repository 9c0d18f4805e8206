package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Every callback body is empty, so this view only fills the slot and never reacts to swipe or
 * refresh state.
 */
public class SwipeToLoadView extends FrameLayout implements RefreshTrigger, SwipeStateListener {

    public SwipeToLoadView(Context context) {
        this(context, null);
    }

    public SwipeToLoadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void startRefresh() {

    }

    /**
     * The offset is ignored here, so no layout change follows the swipe.
     */
    @Override
    public void onSwipeOffset(int offset, boolean horizontalMove) {

    }

    @Override
    public void resetRefresh() {

    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void resetLoadMore() {

    }

    @Override
    public void finishLoadMore() {

    }
}
