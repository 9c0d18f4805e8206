/*
 * Draws a copy of the nearest section row above the first visible row over the top of the list. An
 * internal scroll listener is always installed through super and computes that row, its view and
 * an upward push offset on each scroll. The listener then forwards to the listener callers set,
 * because setOnScrollListener only stores it. dispatchDraw paints the copy after the children,
 * unless the real section row is already fully shown at the top. A layout pass marks the copy
 * stale so the next scroll binds it again.
 */
package com.melverel.cloudoffice.View;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A list whose section rows stay pinned at the top while their section scrolls under them; the
 * next section row pushes the pinned one up. The adapter tells which rows are sections.
 */
public class PinnedSectionListView extends ListView {

    /**
     * The adapter may be wrapped for header views; sectionAdapter unwraps one
     * HeaderViewListAdapter before this type check.
     */
    public interface PinnedSectionAdapter extends ListAdapter {

        /**
         * True when the row at position is a section row.
         */
        default boolean isPinnedSection(int position) {
            return false;
        }

        /**
         * updatePinnedView asks only this method, so overriding either method marks sections.
         */
        default boolean isItemViewPinned(int position) {
            return isPinnedSection(position);
        }
    }

    private OnScrollListener delegateScrollListener;
    private View pinnedView;
    /**
     * -1 means nothing is pinned. pinnedOffset is 0 or negative and moves the copy up while the
     * next section pushes it.
     */
    private int pinnedPosition = -1;
    private int pinnedOffset;
    private boolean pinnedStale;

    private final OnScrollListener scrollListener = new OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (delegateScrollListener != null) {
                delegateScrollListener.onScrollStateChanged(view, scrollState);
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (delegateScrollListener != null) {
                delegateScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
            updatePinnedView(firstVisibleItem, visibleItemCount);
        }
    };

    public PinnedSectionListView(Context context) {
        super(context);
        // Calls super directly, because this class's override only stores the outside listener.
        super.setOnScrollListener(scrollListener);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(scrollListener);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setOnScrollListener(scrollListener);
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        // The internal listener stays installed and forwards to this one.
        this.delegateScrollListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Positions in the old adapter mean nothing in the new one, so the pinned copy is dropped.
        pinnedView = null;
        pinnedPosition = -1;
        super.setAdapter(adapter);
    }

    @Override
    protected void layoutChildren() {
        // Row data may have changed, so the next scroll update binds the pinned view again.
        pinnedStale = true;
        super.layoutChildren();
    }

    private PinnedSectionAdapter sectionAdapter() {
        ListAdapter adapter = getAdapter();
        if (adapter instanceof android.widget.HeaderViewListAdapter) {
            adapter = ((android.widget.HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return adapter instanceof PinnedSectionAdapter ? (PinnedSectionAdapter) adapter : null;
    }

    private void updatePinnedView(int firstVisibleItem, int visibleItemCount) {
        PinnedSectionAdapter adapter = sectionAdapter();
        // Header views are not in the section adapter, so positions are shifted by the header
        // count before any adapter call.
        int first = firstVisibleItem - getHeaderViewsCount();
        if (adapter == null || first < 0 || visibleItemCount == 0 || first >= adapter.getCount()) {
            pinnedPosition = -1;
            return;
        }
        int section = first;
        // Walks back to the nearest section at or above the first row. Example: with sections at 0
        // and 5 and first row 3, the section is 0.
        while (section >= 0 && !adapter.isItemViewPinned(section)) {
            section--;
        }
        if (section < 0) {
            pinnedPosition = -1;
            invalidate();
            return;
        }
        if (section != pinnedPosition || pinnedView == null || pinnedStale) {
            pinnedStale = false;
            // The old view is passed as the convertView only for the same section, so the adapter
            // can rebind it in place.
            pinnedView = adapter.getView(section, section == pinnedPosition ? pinnedView : null, this);
            // Exact content width and unspecified height, so the row takes its natural height.
            int widthSpec = MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
            pinnedView.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            pinnedView.layout(0, 0, pinnedView.getMeasuredWidth(), pinnedView.getMeasuredHeight());
            pinnedPosition = section;
        }
        pinnedOffset = 0;
        // Finds the first section row below the top one. Example: with a pinned height of 40 and a
        // next top of 25, the offset is -15, so the copy slides up as that row comes in.
        for (int i = 1; i < visibleItemCount; i++) {
            int position = first + i;
            if (position < adapter.getCount() && adapter.isItemViewPinned(position)) {
                View next = getChildAt(i);
                if (next != null && next.getTop() < pinnedView.getHeight()) {
                    pinnedOffset = next.getTop() - pinnedView.getHeight();
                }
                break;
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (pinnedView != null && pinnedPosition >= 0) {
            View firstChild = getChildAt(0);
            // When the section row itself is first and its top is inside the padding, the real row
            // is fully shown and the copy is not drawn over it.
            boolean sectionRowFullyShown = firstChild != null
                    && getFirstVisiblePosition() - getHeaderViewsCount() == pinnedPosition
                    && firstChild.getTop() >= getPaddingTop();
            if (!sectionRowFullyShown) {
                canvas.save();
                // The copy is shifted by padding and offset, then clipped to its own size.
                canvas.translate(getPaddingLeft(), getPaddingTop() + pinnedOffset);
                canvas.clipRect(0, 0, pinnedView.getWidth(), pinnedView.getHeight());
                pinnedView.draw(canvas);
                canvas.restore();
            }
        }
    }
}
