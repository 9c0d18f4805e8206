package com.melverel.cloudoffice.View.pinnedlistview;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Flattens the sections into one list where each section is its header followed by its items.
 * Example: sections with 2 and 3 items give position 0 = header 0, 1–2 = items, 3 = header 1, 4–6
 * = items, and a count of 7.
 */
abstract public class SectionedBaseAdapter extends BaseAdapter implements PinnedHeaderListView.PinnedSectionedHeaderAdapter {
    
    /**
     * Both default to 0. Headers are kept apart from items by the offset added in
     * getItemViewType().
     */
    private static int HEADER_VIEW_TYPE;
    private static int ITEM_VIEW_TYPE;

    static {
        HEADER_VIEW_TYPE = 0;
        ITEM_VIEW_TYPE = 0;
    }

    abstract public Object getItem(int section, int position);

    abstract public long getItemId(int section, int position);

    abstract public int getSectionCount();

    abstract public int getCountForSection(int section);

    abstract public View getItemView(int section, int position, View convertView, ViewGroup parent);

    @Override
    abstract public View getSectionHeaderView(int section, View convertView, ViewGroup parent);

    private SparseArray<Integer> sectionForPositionCache = new SparseArray<Integer>();
    private SparseArray<Integer> positionInSectionCache = new SparseArray<Integer>();
    private SparseArray<Integer> sectionItemCountCache = new SparseArray<Integer>();

    /**
     * -1 means "not computed yet". Both counts are recomputed lazily after each notify call.
     */
    private int totalCountCache = -1;
    private int cachedSectionCount = -1;

    @Override
    public void notifyDataSetChanged() {
        // Every cache must be dropped here. Otherwise positions keep mapping to the old sections
        // and counts.
        sectionForPositionCache.clear();
        positionInSectionCache.clear();
        sectionItemCountCache.clear();
        totalCountCache = -1;
        cachedSectionCount = -1;
        super.notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetInvalidated() {
        sectionForPositionCache.clear();
        positionInSectionCache.clear();
        sectionItemCountCache.clear();
        totalCountCache = -1;
        cachedSectionCount = -1;
        super.notifyDataSetInvalidated();
    }

    @Override
    public final int getCount() {
        if (totalCountCache >= 0) {
            return totalCountCache;
        } else {
            // Each section adds one extra slot for its header. An empty section still takes one
            // position.
            int total = 0;
            final int sectionCount = getCachedSectionCount();
            for (int i = 0; i < sectionCount; i++) {
                // add one for the header
                total += getCachedCountForSection(i) + 1;
            }

            totalCountCache = total;
            return total;
        }
    }


    @Override
    public final Object getItem(int position) {
        return getItem(getSectionForPosition(position), getPositionInSection(position));
    }

    @Override
    public final long getItemId(int position) {
        return getItemId(getSectionForPosition(position), getPositionInSection(position));
    }

    @Override
    public final View getView(final int position, final View convertView, final ViewGroup parent) {
        final int section = getSectionForPosition(position);

        if (isSectionHeaderPosition(position)) {
            return getSectionHeaderView(section, convertView, parent);
        } else {
            return getItemView(section, getPositionInSection(
                    position), convertView, parent);
        }
    }

    @Override
    public final int getItemViewType(final int position) {
        final int section = getSectionForPosition(position);

        if (isSectionHeaderPosition(position)) {
            // With the defaults, items get view type 0 and headers get 1, of 2 types in total.
            return getItemViewTypeCount() + getSectionHeaderViewType(section);
        } else {
            return getItemViewTypeInSection(section, getPositionInSection(position));
        }
    }

    @Override
    public final int getViewTypeCount() {
        return getHeaderViewTypeCount() + getItemViewTypeCount();
    }

    public int getItemViewTypeInSection(final int section, final int position) {
            return ITEM_VIEW_TYPE;
    }

    public int getHeaderViewTypeCount() {
            return 1;
    }

    @Override
    public int getSectionHeaderViewType(final int section) {
            return HEADER_VIEW_TYPE;
    }

    public int getItemViewTypeCount() {
            return 1;
    }

    @Override
    public final int getSectionForPosition(final int position) {
        Integer cachedValue = sectionForPositionCache.get(position);
        if (cachedValue != null) {
            return cachedValue;
        } else {
            int offset = 0;

            for (int s = 0; s < getCachedSectionCount(); s++) {
                final int sectionCount = getCachedCountForSection(s) + 1;

                if (position >= offset && position < offset + sectionCount) {
                    sectionForPositionCache.put(position, s);
                    return s;
                }

                offset += sectionCount;
            }

            // Positions past the end are not cached and report section 0.
            return 0;
        }
    }

    public int getPositionInSection(final int position) {
        Integer cachedValue = positionInSectionCache.get(position);
        if (cachedValue != null) {
            return cachedValue;
        } else {
            int offset = 0;

            for (int s = 0; s < getCachedSectionCount(); s++) {
                final int sectionCount = getCachedCountForSection(s) + 1;

                if (position >= offset && position < offset + sectionCount) {
                    // A header position yields -1. In the example above, position 3 gives -1 and
                    // position 4 gives 0.
                    cachedValue = position - offset - 1;
                    positionInSectionCache.put(position, cachedValue);
                    return cachedValue;
                }

                offset += sectionCount;
            }

            // Positions past the end are not cached and report 0.
            return 0;
        }
    }

    @Override
    public final boolean isSectionHeaderPosition(final int position) {
        // Not cached: walks the sections from the start on every call.
        int offset = 0;

        for (int s = 0; s < getCachedSectionCount(); s++) {
            if (position == offset) {
                return true;
            } else if (position < offset) {
                return false;
            }

            offset += getCachedCountForSection(s) + 1;
        }

        return false;
    }

    private int getCachedCountForSection(int section) {
        // check cache
        final Integer cachedCount = sectionItemCountCache.get(section);
        if (cachedCount != null) {
            return cachedCount;
        } else {
            final int count = getCountForSection(section);
            sectionItemCountCache.put(section, count);
            return count;
        }
    }

    private int getCachedSectionCount() {
        // check cache
        if (cachedSectionCount >= 0) {
            return cachedSectionCount;
        } else {
            cachedSectionCount = getSectionCount();
            return cachedSectionCount;
        }
    }

}
