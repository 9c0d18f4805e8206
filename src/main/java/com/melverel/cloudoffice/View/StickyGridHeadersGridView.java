/*
 * Lets a GridView show section headers. setAdapter wraps a sectioned adapter in a
 * StickyGridHeadersBaseAdapterWrapper and hands that to the grid, and setNumColumns keeps the
 * wrapper's column count equal to the grid's. After the children are drawn, dispatchDraw finds
 * each filler child from the wrapper and takes the header view stored in its tag. It sizes that
 * header to the filler's height and the chosen width, then draws it over the filler.
 */
package com.melverel.cloudoffice.View;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid whose adapter may be a StickyGridHeadersBaseAdapter: each section then starts with a
 * header drawn across the full width of its header row (see StickyGridHeadersBaseAdapterWrapper).
 * Header views are not children of the grid; the grid draws each one over its header row.
 */
public class StickyGridHeadersGridView extends GridView {

    private final List<View> headers = new ArrayList<>();
    /**
     * Null while the adapter is not sectioned, so column changes are not forwarded.
     */
    private StickyGridHeadersBaseAdapterWrapper wrapper;
    /**
     * Last positive column count; it is 0 until one is set, and in that case the wrapper gets 1.
     */
    private int columns;
    private boolean headersIgnorePadding;

    public StickyGridHeadersGridView(Context context) {
        super(context);
    }

    public StickyGridHeadersGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyGridHeadersGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // A simple adapter is first turned into a sectioned one, so it then takes the next branch
        // too.
        if (adapter instanceof StickyGridHeadersSimpleAdapter) {
            adapter = new StickyGridHeadersSimpleAdapterWrapper((StickyGridHeadersSimpleAdapter) adapter);
        }
        if (adapter instanceof StickyGridHeadersBaseAdapter) {
            wrapper = new StickyGridHeadersBaseAdapterWrapper(getContext(), this, (StickyGridHeadersBaseAdapter) adapter);
            wrapper.setNumColumns(columns > 0 ? columns : 1);
            super.setAdapter(wrapper);
        } else {
            wrapper = null;
            super.setAdapter(adapter);
        }
    }

    @Override
    public void setNumColumns(int numColumns) {
        super.setNumColumns(numColumns);
        // Non-positive values such as GridView.AUTO_FIT (-1) reach the grid but leave columns and
        // the wrapper unchanged.
        if (numColumns > 0) {
            columns = numColumns;
            if (wrapper != null) {
                wrapper.setNumColumns(numColumns);
                // Lets the grid ask the wrapper again for its items under the new column count.
                wrapper.notifyDataSetChanged();
            }
        }
    }

    /**
     * When true, headers span the grid's full width, ignoring its left and right padding.
     */
    public void setHeadersIgnorePadding(boolean ignore) {
        this.headersIgnorePadding = ignore;
        invalidate();
    }

    /**
     * Starts drawing a header view handed out by the wrapper.
     */
    void attachHeader(View header) {
        // A header is kept at most once; null is ignored.
        if (header != null && !headers.contains(header)) {
            headers.add(header);
        }
    }

    void detachHeader(View header) {
        if (header != null) {
            headers.remove(header);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // With padding kept, e.g. a width of 720 and 16px padding on each side, headers span 16 to
        // 704 and are 688px wide; when padding is ignored they span 0 to 720.
        int left = headersIgnorePadding ? 0 : getPaddingLeft();
        int right = headersIgnorePadding ? getWidth() : getWidth() - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof StickyGridHeadersBaseAdapterWrapper$HeaderFillerView)) {
                continue;
            }
            View header = (View) child.getTag();
            if (header == null || header.getVisibility() != View.VISIBLE) {
                continue;
            }
            int width = right - left;
            // The header is not a child that the grid lays out, so it is measured and laid out on
            // each draw to follow the filler's current height and the current width.
            header.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(child.getHeight(), MeasureSpec.EXACTLY));
            header.layout(left, 0, right, child.getHeight());
            canvas.save();
            // The header draws in its own coordinates, so the canvas is moved to the filler's top
            // and to left. It is also clipped to the header's box, so the header cannot paint over
            // other rows.
            canvas.translate(left, child.getTop());
            canvas.clipRect(0, 0, width, child.getHeight());
            header.draw(canvas);
            canvas.restore();
        }
    }
}
