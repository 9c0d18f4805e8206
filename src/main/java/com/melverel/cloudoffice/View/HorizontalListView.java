/*
 * Lays out every row of a ListAdapter side by side in one row and moves them sideways by a shared
 * scrollOffset. Drags, flings and taps all go through one GestureDetector, which gets events from
 * both onInterceptTouchEvent and onTouchEvent. Drags and each fling step go through
 * scrollToOffset, which clamps the offset to 0..maxScroll and asks for a new layout. onLayout then
 * places the children at paddingLeft minus scrollOffset and works out maxScroll from their summed
 * widths, so maxScroll is only current after a layout pass. Changes to the adapter's data rebuild
 * every row through the DataSetObserver.
 */
package com.melverel.cloudoffice.View;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * A list laid out in one row that scrolls sideways (for the picked pictures and files). All rows
 * of the adapter are made and laid out side by side; a drag or fling scrolls the row, a tap on a
 * row is reported to the OnItemClickListener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter adapter;
    /**
     * How far the row is moved left, in pixels; scrollToOffset keeps it within 0..maxScroll.
     */
    private int scrollOffset;
    /**
     * Total child width beyond the inner width, set in onLayout; for example, children 100, 150
     * and 200 wide in a 300-wide view without padding give 150.
     */
    private int maxScroll;
    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    /**
     * Registered on the adapter in setAdapter; both a change and an invalidation recreate all
     * rows.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onInvalidated() {
            rebuild();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Stops a running fling so that a new touch holds the row still; returning true
                // lets the detector go on to report scrolls and taps.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is the previous x minus the current x, so moving the finger left gives
                // a positive value, which raises the offset and moves the content left.
                scrollToOffset(scrollOffset + (int) distanceX);
                // Keeps a scrolling parent from taking over the gesture once the row is being
                // dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The velocity is negated to match the offset's direction, and the fling is
                // bounded to 0..maxScroll; computeScroll then applies each step.
                scroller.fling(scrollOffset, 0, (int) -velocityX, 0, 0, maxScroll, 0, 0);
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                Rect rect = new Rect();
                // A child's index equals its adapter position because rebuild adds one child per
                // position, in order.
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    child.getHitRect(rect);
                    if (rect.contains((int) e.getX(), (int) e.getY())) {
                        performItemClick(child, i, adapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // A new adapter always starts at the left end.
        scrollOffset = 0;
        rebuild();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
        // position is used as a child index, which matches the adapter position since every row is
        // a child.
        View child = getChildAt(position);
        if (child != null) {
            // child.getLeft() is paddingLeft minus scrollOffset plus the widths before the child,
            // so this offset equals those summed widths; for example, position 2 after widths 100
            // and 150 gives 250, before clamping.
            scrollToOffset(child.getLeft() + scrollOffset - getPaddingLeft());
        }
    }

    private void rebuild() {
        // Every row is made again from getView with no recycled view.
        removeAllViewsInLayout();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                View child = adapter.getView(i, null, this);
                LayoutParams params = child.getLayoutParams();
                if (params == null) {
                    // A row without layout params gets its content width and the full height.
                    params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                }
                // Adding in layout skips a layout request for each child; the single requestLayout
                // below covers all of them.
                addViewInLayout(child, -1, params, true);
            }
        }
        requestLayout();
        invalidate();
    }

    private void scrollToOffset(int offset) {
        int clamped = Math.max(0, Math.min(maxScroll, offset));
        // Layout is requested only when the clamped offset really changes, so repeated drags at
        // either end do no work.
        if (clamped != scrollOffset) {
            scrollOffset = clamped;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Every child gets exactly the inner height. A child's width is exact only when its params
        // give a positive pixel width; otherwise the child is measured with no width limit.
        int childHeightSpec = MeasureSpec.makeMeasureSpec(
                Math.max(0, getMeasuredHeight() - getPaddingTop() - getPaddingBottom()), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams params = child.getLayoutParams();
            int widthSpec = params.width > 0 ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(widthSpec, childHeightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Children are placed left to right from the padding edge, shifted left by scrollOffset.
        int x = getPaddingLeft() - scrollOffset;
        int total = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            child.layout(x, getPaddingTop(), x + w, getPaddingTop() + child.getMeasuredHeight());
            x += w;
            total += w;
        }
        maxScroll = Math.max(0, total - (right - left - getPaddingLeft() - getPaddingRight()));
        // If the content has shrunk, the offset is pulled back to the new end.
        if (scrollOffset > maxScroll) {
            scrollToOffset(maxScroll);
        }
    }

    @Override
    public void computeScroll() {
        // Runs during drawing; while the fling lasts, each frame moves the offset and asks for
        // another frame.
        if (scroller.computeScrollOffset()) {
            scrollToOffset(scroller.getCurrX());
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Every event also passes through the detector here, so onDown and taps are seen even when
        // a child handles the touch.
        gestureDetector.onTouchEvent(ev);
        // Any move takes the gesture from the children, after which the events arrive in
        // onTouchEvent.
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
