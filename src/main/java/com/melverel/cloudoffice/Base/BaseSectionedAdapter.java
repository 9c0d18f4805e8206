/*
 * Lays sections out as one flat sequence in which each section contributes a header row followed
 * by its items. locate maps any flat position back to a section and an index, and getCount,
 * getItem, getItemViewType, isEnabled and getView all depend on that mapping. Header rows use type
 * 0 and are disabled for clicks; item rows use type 1. ViewHolder offers a per-row cache of child
 * views.
 */
package com.melverel.cloudoffice.Base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Flat list adapter over keyed sections: each key of sectionKeys gives one section row followed by
 * the items listed under that key in itemsBySection.
 */
public abstract class BaseSectionedAdapter extends BaseAdapter {

    private static final int TYPE_SECTION = 0;
    private static final int TYPE_ITEM = 1;

    protected Context context;
    protected LayoutInflater inflater;
    protected List sectionKeys = new ArrayList();
    protected Map itemsBySection = new HashMap();

    public BaseSectionedAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    protected abstract void bindItemView(int section, int position, View itemView, ViewGroup parent);

    protected abstract void bindSectionView(int section, View sectionView, ViewGroup parent);

    protected abstract int getItemLayoutRes();

    protected abstract int getSectionLayoutRes();

    public int getSectionCount() {
        return sectionKeys.size();
    }

    public int getCountInSection(int section) {
        // A key missing from itemsBySection gives a count of zero. A section index out of range
        // throws from sectionKeys.get.
        List items = (List) itemsBySection.get(sectionKeys.get(section));
        return items == null ? 0 : items.size();
    }

    public Object getItem(int section, int position) {
        List items = (List) itemsBySection.get(sectionKeys.get(section));
        return items == null ? null : items.get(position);
    }

    public Object getItemAt(int section, int position) {
        return getItem(section, position);
    }

    /**
     * Splits a flat position into {section, position in section}; the second is -1 for a section row.
     */
    protected int[] locate(int flatPosition) {
        // With two sections of 2 and 3 items, the positions run header 0, items 1–2, header 3,
        // items 4–6. Position 4 skips section 0 (start becomes 3) and returns {1, 0}. Position 7
        // runs past every section and returns {-1, -1}.
        int start = 0;
        for (int i = 0; i < sectionKeys.size(); i++) {
            int count = getCountInSection(i);
            if (flatPosition == start) {
                return new int[]{i, -1};
            }
            // The header occupies position start, so the items sit at start+1 through start+count
            // and the index subtracts one more.
            if (flatPosition <= start + count) {
                return new int[]{i, flatPosition - start - 1};
            }
            start += 1 + count;
        }
        return new int[]{-1, -1};
    }

    public boolean isSectionPosition(int flatPosition) {
        // Past-the-end positions also carry -1 in the second slot, so they count as section
        // positions here too.
        return locate(flatPosition)[1] < 0;
    }

    @Override
    public int getCount() {
        int count = 0;
        for (int i = 0; i < sectionKeys.size(); i++) {
            // Each section adds one for its header, so an empty section still shows a header row.
            count += 1 + getCountInSection(i);
        }
        return count;
    }

    @Override
    public Object getItem(int flatPosition) {
        int[] pos = locate(flatPosition);
        if (pos[0] < 0) {
            return null;
        }
        // A header position returns the section's key object rather than an item.
        return pos[1] < 0 ? sectionKeys.get(pos[0]) : getItem(pos[0], pos[1]);
    }

    @Override
    public long getItemId(int flatPosition) {
        return flatPosition;
    }

    @Override
    public int getViewTypeCount() {
        // Two types let the list recycle header views only as headers and item views only as
        // items. getView relies on this when it reuses convertView without checking its layout.
        return 2;
    }

    @Override
    public int getItemViewType(int flatPosition) {
        return isSectionPosition(flatPosition) ? TYPE_SECTION : TYPE_ITEM;
    }

    @Override
    public boolean isEnabled(int flatPosition) {
        return !isSectionPosition(flatPosition);
    }

    @Override
    public View getView(int flatPosition, View convertView, ViewGroup parent) {
        int[] pos = locate(flatPosition);
        if (pos[1] < 0) {
            if (convertView == null) {
                convertView = inflater.inflate(getSectionLayoutRes(), parent, false);
            }
            bindSectionView(pos[0], convertView, parent);
        } else {
            if (convertView == null) {
                convertView = inflater.inflate(getItemLayoutRes(), parent, false);
            }
            bindItemView(pos[0], pos[1], convertView, parent);
        }
        return convertView;
    }

    /**
     * Caches the child views of a row in a SparseArray kept as the row's tag.
     */
    public static class ViewHolder {

        @SuppressWarnings("unchecked")
        public static <V extends View> V findCachedView(View parent, int viewId) {
            // The row's tag must be empty or a SparseArray; any other object in the tag fails this
            // cast.
            SparseArray<View> cache = (SparseArray<View>) parent.getTag();
            if (cache == null) {
                cache = new SparseArray<>();
                parent.setTag(cache);
            }
            View child = cache.get(viewId);
            if (child == null) {
                child = parent.findViewById(viewId);
                // A missing id is cached as null and looked up again on the next call, because a
                // null entry fails the check above.
                cache.put(viewId, child);
            }
            return (V) child;
        }
    }
}
