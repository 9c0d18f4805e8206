package com.melverel.cloudoffice.View.dynamicview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * The list inside a DynamicListLayout: it reports whether it is at its top or bottom, tells its
 * over-scroll listener how far it was pulled past an edge, and keeps a touch state percent.
 */
public class DynamicListView extends ListView implements DynamicItem, OverScrollable, DynamicListLayoutChild {

    public interface OverScrollListener {
        /**
         * deltaY is negative past the top, positive past the bottom.
         */
        void onOverScroll(int deltaY);
    }

    public interface OnOverScrollListener extends OverScrollListener {
    }

    private OverScrollListener overScrollListener;
    private int touchState;

    public DynamicListView(Context context) {
        super(context);
    }

    public DynamicListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isAtTop() {
        if (getChildCount() == 0) {
            return true;
        }
        return getFirstVisiblePosition() == 0 && getChildAt(0).getTop() >= getPaddingTop();
    }

    @Override
    public boolean isAtBottom() {
        int count = getChildCount();
        if (count == 0) {
            return true;
        }
        return getLastVisiblePosition() == getCount() - 1
                && getChildAt(count - 1).getBottom() <= getHeight() - getPaddingBottom();
    }

    @Override
    public void setOnOverScrollListener(OverScrollListener listener) {
        this.overScrollListener = listener;
    }

    @Override
    public void setOnOverScrollListener(OnOverScrollListener listener) {
        this.overScrollListener = listener;
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
                                   int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        if (overScrollListener != null && deltaY != 0) {
            overScrollListener.onOverScroll(deltaY);
        }
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX,
                maxOverScrollY, isTouchEvent);
    }

    public void setMyLongClickListener(View.OnLongClickListener listener) {
        setLongClickable(listener != null);
        setOnLongClickListener(listener);
    }

    /**
     * The progress (0-100) of the touch the list is taking part in.
     */
    public void setmTouchState(int percent) {
        this.touchState = percent;
    }
}
