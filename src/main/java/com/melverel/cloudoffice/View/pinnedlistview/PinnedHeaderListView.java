/*
 * Each constructor registers the view as its own scroll listener and keeps the caller's listener
 * in delegateScrollListener, which gets every event first. On each scroll, onScroll finds the
 * section of the first visible item and gets that section's header from the adapter. It reuses the
 * previous header view when the view type matches, measures it, and sets headerOffset from the
 * next section header in view. dispatchDraw then draws that header over the list, shifted by
 * headerOffset. Here and in the click listeners, positions are reduced by the ListView header
 * count, and the listeners unwrap a HeaderViewListAdapter to reach the sectioned adapter.
 */
package com.melverel.cloudoffice.View.pinnedlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView over a sectioned adapter ({@link PinnedSectionedHeaderAdapter}) that keeps the header
 * of the section at the top pinned while the section scrolls, pushed up by the next header.
 * Clicks are reported as (section, position in section) through {@link PinnedItemClickListener}.
 */
public class PinnedHeaderListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * Positions in this interface count only the sectioned adapter's rows and exclude the list's
     * header views.
     */
    public interface PinnedSectionedHeaderAdapter {
        boolean isSectionHeaderPosition(int position);

        int getSectionForPosition(int position);

        int getPositionInSection(int position);

        View getSectionHeaderView(int section, View convertView, ViewGroup parent);

        int getSectionHeaderViewType(int section);

        int getCount();
    }

    /** Click on an item or a section header, with the section and the position in the section. */
    public static abstract class PinnedItemClickListener implements AdapterView.OnItemClickListener {
        /**
         * For example, with one list header view, raw position 3 becomes adapter position 2. Taps
         * on list header or footer views fall outside 0..getCount()-1 and are ignored.
         */
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int rawPosition, long id) {
            PinnedSectionedHeaderAdapter adapter = sectionedAdapter(parent);
            if (adapter == null) {
                return;
            }
            int position = rawPosition - headerCount(parent);
            if (position < 0 || position >= adapter.getCount()) {
                return;
            }
            int section = adapter.getSectionForPosition(position);
            if (adapter.isSectionHeaderPosition(position)) {
                onSectionClick(parent, view, section, id);
            } else {
                onItemClick(parent, view, section, adapter.getPositionInSection(position), id);
            }
        }

        /**
         * Each level passes to the next: onItemClick, then onPinnedItemClick, then onChildClick,
         * which does nothing. Overriding a higher level skips the levels below it.
         */
        public void onItemClick(AdapterView<?> parent, View view, int section, int position, long id) {
            onPinnedItemClick(parent, view, section, position, id);
        }

        public void onPinnedItemClick(AdapterView<?> parent, View view, int section, int position, long id) {
            onChildClick(parent, view, section, position, id);
        }

        public void onChildClick(AdapterView<?> parent, View view, int section, int position, long id) {
        }

        /**
         * Header taps go through onSectionClick, onPinnedHeaderClick, onHeaderClick and finally
         * the empty onGroupClick.
         */
        public void onSectionClick(AdapterView<?> parent, View view, int section, long id) {
            onPinnedHeaderClick(parent, view, section, id);
        }

        public void onPinnedHeaderClick(AdapterView<?> parent, View view, int section, long id) {
            onHeaderClick(parent, view, section, id);
        }

        public void onHeaderClick(AdapterView<?> parent, View view, int section, long id) {
            onGroupClick(parent, view, section, id);
        }

        public void onGroupClick(AdapterView<?> parent, View view, int section, long id) {
        }
    }

    public static abstract class OnPinnedItemClickListener extends PinnedItemClickListener {
    }

    /** Long click on an item or a section header, with the section and the position in the section. */
    public static abstract class PinnedItemLongClickListener implements AdapterView.OnItemLongClickListener {
        /**
         * Maps positions the same way as the click listener, but returns false (not consumed) when
         * there is no sectioned adapter or the position is out of range.
         */
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int rawPosition, long id) {
            PinnedSectionedHeaderAdapter adapter = sectionedAdapter(parent);
            if (adapter == null) {
                return false;
            }
            int position = rawPosition - headerCount(parent);
            if (position < 0 || position >= adapter.getCount()) {
                return false;
            }
            int section = adapter.getSectionForPosition(position);
            if (adapter.isSectionHeaderPosition(position)) {
                return onSectionLongClick(parent, view, section, id);
            }
            return onItemLongClick(parent, view, section, adapter.getPositionInSection(position), id);
        }

        /**
         * The chain ends in hooks that return false, so a long click is consumed only when a
         * subclass overrides a level and returns true.
         */
        public boolean onItemLongClick(AdapterView<?> parent, View view, int section, int position, long id) {
            return onPinnedItemLongClick(parent, view, section, position, id);
        }

        public boolean onPinnedItemLongClick(AdapterView<?> parent, View view, int section, int position, long id) {
            return onChildLongClick(parent, view, section, position, id);
        }

        public boolean onChildLongClick(AdapterView<?> parent, View view, int section, int position, long id) {
            return false;
        }

        public boolean onSectionLongClick(AdapterView<?> parent, View view, int section, long id) {
            return onGroupLongClick(parent, view, section, id);
        }

        public boolean onGroupLongClick(AdapterView<?> parent, View view, int section, long id) {
            return false;
        }
    }

    public static abstract class PinnedItemListener extends PinnedItemLongClickListener {
    }

    /**
     * Only a ListView has header views to subtract; other parents use the raw position.
     */
    private static int headerCount(AdapterView<?> parent) {
        return parent instanceof ListView ? ((ListView) parent).getHeaderViewsCount() : 0;
    }

    /**
     * ListView wraps its adapter in a HeaderViewListAdapter when header or footer views are added,
     * so the sectioned adapter may sit one level down.
     */
    private static PinnedSectionedHeaderAdapter sectionedAdapter(AdapterView<?> parent) {
        Object adapter = parent.getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return adapter instanceof PinnedSectionedHeaderAdapter ? (PinnedSectionedHeaderAdapter) adapter : null;
    }

    private OnScrollListener delegateScrollListener;
    private PinnedSectionedHeaderAdapter sectionedAdapter;
    /**
     * The header view drawn pinned, or null when nothing is pinned.
     */
    private View currentHeader;
    /**
     * The view type of currentHeader. It starts at -1, so the first header is created without a
     * convertView.
     */
    private int currentHeaderViewType = -1;
    /**
     * How far the pinned header is drawn above the top edge; it is zero or negative.
     */
    private float headerOffset;
    private boolean pinHeaders = true;
    /**
     * Width mode from the last onMeasure, reused to measure the pinned header.
     */
    private int widthMode;

    public PinnedHeaderListView(Context context) {
        super(context);
        // Goes to super because this class's own setOnScrollListener only stores the caller's
        // listener.
        super.setOnScrollListener(this);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(this);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setOnScrollListener(this);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Drops the header built by the previous adapter.
        currentHeader = null;
        ListAdapter inner = adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
        sectionedAdapter = inner instanceof PinnedSectionedHeaderAdapter ? (PinnedSectionedHeaderAdapter) inner : null;
        super.setAdapter(adapter);
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        delegateScrollListener = listener;
    }

    /** The height of the pinned header, 0 when none is shown. */
    public float getPinnedHeaderHeight() {
        return currentHeader != null ? currentHeader.getMeasuredHeight() : 0;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (delegateScrollListener != null) {
            delegateScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        // Adapter position of the first visible row. It is negative while a list header view is at
        // the top, and then nothing is pinned.
        int first = firstVisibleItem - getHeaderViewsCount();
        if (sectionedAdapter == null || sectionedAdapter.getCount() == 0 || !pinHeaders || first < 0) {
            currentHeader = null;
            headerOffset = 0;
            invalidate();
            return;
        }
        int section = sectionedAdapter.getSectionForPosition(first);
        int viewType = sectionedAdapter.getSectionHeaderViewType(section);
        // The old view is passed as convertView only when its type matches the new section's type.
        currentHeader = sectionedAdapter.getSectionHeaderView(section, currentHeaderViewType != viewType ? null : currentHeader, this);
        currentHeaderViewType = viewType;
        ensurePinnedHeaderLayout(currentHeader);
        headerOffset = 0;
        // Scans visible rows for section headers. When a header's top is inside the pinned
        // header's height (0 < top ≤ pinnedHeight), the pinned header is pushed up: offset = top -
        // header.getHeight(). For example, pinned height 40 and a 40-high header at top 25 give
        // -15, so the pinned copy ends exactly where that header starts. A header at or above the
        // top edge is hidden because the pinned copy covers it.
        for (int i = first; i < first + visibleItemCount && i < sectionedAdapter.getCount(); i++) {
            if (sectionedAdapter.isSectionHeaderPosition(i)) {
                // Child 0 is getFirstVisiblePosition(), and adapter position i is raw position i -
                // first + firstVisibleItem, so subtracting gives the child index.
                View header = getChildAt(i - first + (firstVisibleItem - getFirstVisiblePosition()));
                if (header == null) {
                    break;
                }
                float top = header.getTop();
                float pinnedHeight = currentHeader.getMeasuredHeight();
                // Views are recycled, so a header hidden on an earlier scroll is made visible
                // again before it is checked.
                header.setVisibility(VISIBLE);
                if (pinnedHeight >= top && top > 0) {
                    headerOffset = top - header.getHeight();
                } else if (top <= 0) {
                    header.setVisibility(INVISIBLE);
                }
            }
        }
        invalidate();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (delegateScrollListener != null) {
            delegateScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        widthMode = MeasureSpec.getMode(widthMeasureSpec);
    }

    private void ensurePinnedHeaderLayout(View header) {
        if (header.isLayoutRequested()) {
            // Mode 0 is UNSPECIFIED, which is replaced by EXACTLY so the header takes the list's
            // width. The height is exact for a fixed layout height and unbounded otherwise, which
            // lets the header use its natural height.
            int widthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), widthMode == 0 ? MeasureSpec.EXACTLY : widthMode);
            ViewGroup.LayoutParams lp = header.getLayoutParams();
            int heightSpec = lp != null && lp.height > 0
                    ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            header.measure(widthSpec, heightSpec);
            // The header is not a child view, so it is laid out at the origin and positioned by
            // the canvas translation in dispatchDraw. Because this runs only when layout is
            // requested, a reused header is not measured again on every scroll.
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The pinned header is drawn after the rows so it covers them.
        super.dispatchDraw(canvas);
        if (sectionedAdapter == null || !pinHeaders || currentHeader == null) {
            return;
        }
        int saveCount = canvas.save();
        canvas.translate(0, headerOffset);
        // The clip is in translated coordinates, so it limits the drawing to the header's own
        // measured height.
        canvas.clipRect(0, 0, getWidth(), currentHeader.getMeasuredHeight());
        currentHeader.draw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
