package com.melverel.cloudoffice.UI.MapCommonUI.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;

/**
 * A ListViewExtensionFooter that reports vertical fling gestures
 */
public class ListViewExtensionFooterWithGestures extends ListViewExtensionFooter {
    /**
     * Sends a vertical drag past the touch slop to the fling listener as an up or down fling
     * instead of scrolling the list. The listener must be set before any move events arrive while
     * a fling can trigger.
     */
    private Context context;
    private int touchSlop;
    @SuppressWarnings("unused")
    private int firstVisibleItem;
    private int scrollState;
    float downTouchY;
    float lastTouchY;
    boolean normalView;
    /**
     * Multiplies the slop threshold. It resets to 1 on down, up and cancel, and becomes 8 after a
     * fling, so a second fling in the same gesture needs eight times the distance. For example, a
     * slop of 16 px becomes 128 px.
     */
    float flingFactor = 1.0f;
    private FlingListener flingListener;
    public ListViewExtensionFooterWithGestures(Context context) {
        super(context);
        MethodBeat.i(78385);
        this.context = context;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        MethodBeat.o(78385);
    }

    public ListViewExtensionFooterWithGestures(Context context, AttributeSet attrs) {
        super(context, attrs);
        MethodBeat.i(78386);
        this.context = context;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        MethodBeat.o(78386);
    }

    public ListViewExtensionFooterWithGestures(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MethodBeat.i(78387);
        this.context = context;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        MethodBeat.o(78387);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        MethodBeat.i(78388);
        this.scrollState = scrollState;
        super.onScrollStateChanged(view, scrollState);
        MethodBeat.o(78388);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        MethodBeat.i(78389);
        this.firstVisibleItem = firstVisibleItem;
        super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        MethodBeat.o(78389);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        MethodBeat.i(78390);

        // Consumes every event while an animation runs, but keeps tracking Y so the next move is
        // measured from the current finger position.
        if (isAnimationRunning()) {
            lastTouchY = ev.getRawY();
            MethodBeat.o(78390);
            return true;
        }

        final int action = ev.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = downTouchY = ev.getRawY();
                flingFactor = 1.0f;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                flingFactor = 1.0f;
                break;
            case MotionEvent.ACTION_MOVE:
                float currentTouchY = ev.getRawY();
                if (normalView) {
                    //向上滑动
                    if (lastTouchY - currentTouchY > touchSlop * flingFactor) {
                        flingFactor = 8.0f;
                        // Rewinding to the down position makes later moves in this gesture measure
                        // from where it began.
                        lastTouchY = downTouchY;
                        flingListener.onFlingUp();
                        MethodBeat.o(78390);
                        return true;
                    }

                    // When the list is at the top and the finger moves downward, the baseline
                    // follows the finger, so an upward fling is measured only from the last
                    // downward point.
                    if (isAtListTop() && currentTouchY - lastTouchY > 0) {
                        downTouchY = lastTouchY;
                        lastTouchY = currentTouchY;
                    }
                }

                // In the non-normal view, a downward drag counts as a fling only once the list
                // cannot scroll further up.
                if (!normalView && isAtListTop()) {
                    if (currentTouchY - lastTouchY > touchSlop * flingFactor) {
                        flingFactor = 8.0f;
                        flingListener.onFlingDown();
                        MethodBeat.o(78390);
                        return true;
                    }
                }
                break;

        }

        boolean handled = super.dispatchTouchEvent(ev);
        MethodBeat.o(78390);
        return handled;
    }

    /**
     * Returns true for an empty list with no child views, so gestures are treated as at-top.
     */
    private boolean isAtListTop() {
        MethodBeat.i(78391);
        int firstVisibleItemPosition = getFirstVisiblePosition();
        final View firstVisibleItemView = getChildAt(0);
        if (firstVisibleItemView != null) {
            if (firstVisibleItemPosition == 0 && firstVisibleItemView.getTop() == 0) {
                MethodBeat.o(78391);
                return true;
            } else {
                MethodBeat.o(78391);
                return false;
            }
        } else {
            MethodBeat.o(78391);
            return true;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        MethodBeat.i(78392);
        boolean intercepted = super.onInterceptTouchEvent(ev);
        MethodBeat.o(78392);
        return intercepted;
    }

    public void setOnFlingListener(FlingListener flingListener) {
        this.flingListener = flingListener;
    }

    boolean animationRunning;

    public boolean isAnimationRunning() {
        return animationRunning;
    }

    public void setAnimationRunning(boolean isRunning) {
        this.animationRunning = isRunning;
    }

    public void setNormalView(boolean isNormal) {
        this.normalView = isNormal;
    }

    public interface FlingListener {
        void onFlingUp();

        void onFlingDown();
    }
}
