/*
 * Flattens groups into one row list: each group gives a header row followed by getChildrenCount
 * child rows. Group i therefore starts at the sum of (1 + children) over the groups before it.
 * Every position query walks the groups from the first and rebuilds that sum, so each call takes
 * time linear in the group count. getView, getItem and getItemId split a position into a group and
 * a child index, where -1 marks the header row.
 */
package com.melverel.cloudoffice.View.pinnedlistview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * An adapter of groups with children for PinnedHeaderListView: each group is one header row
 * (getGroupView, also the pinned header) followed by its child rows (getChildView).
 */
public abstract class PinnedListAdapter extends BaseAdapter implements PinnedHeaderListView.PinnedSectionedHeaderAdapter {
    /**
     * Children use TYPE_CHILD plus getChildType, so their types never collide with the header
     * type.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_CHILD = 1;

    public abstract int getGroupCount();

    public abstract View getGroupView(int groupPosition, View convertView, ViewGroup parent);

    public abstract View getChildView(int groupPosition, int childPosition, View convertView, ViewGroup parent);

    /**
     * With the default of 0, every group shows only its header row.
     */
    public int getChildCount(int groupPosition) {
        return 0;
    }

    public int getChildrenCount(int groupPosition) {
        return getChildCount(groupPosition);
    }

    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    public Object getItem(int groupPosition, int childPosition) {
        return getChild(groupPosition, childPosition);
    }

    /**
     * 子项的视图类型，只有一种子项时为 0
     */
    public int getChildType(int groupPosition, int childPosition) {
        return 0;
    }

    /**
     * 子项视图类型的个数，getChildType 取 0 到它减 1
     */
    public int getChildTypeCount() {
        return 1;
    }

    /**
     * By default child ids repeat across groups, since only the child index is used.
     */
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    public View getHeaderView(int section, View convertView, ViewGroup parent) {
        return getGroupView(section, convertView, parent);
    }

    @Override
    public int getCount() {
        // With two groups of 2 and 0 children this gives (1+2) + (1+0) = 4 rows.
        int count = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            count += 1 + getChildrenCount(i);
        }
        return count;
    }

    @Override
    public boolean isSectionHeaderPosition(int position) {
        int start = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            if (position == start) {
                return true;
            }
            start += 1 + getChildrenCount(i);
            // With children [2, 3], positions 0 and 3 are headers. Position 2 fails position ==
            // start and stops here at start 3, returning false without checking later groups.
            if (position < start) {
                return false;
            }
        }
        return false;
    }

    @Override
    public int getSectionForPosition(int position) {
        int start = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            int end = start + 1 + getChildrenCount(i);
            if (position < end) {
                return i;
            }
            start = end;
        }
        // A position past the last row maps to the last group, or to 0 when there are no groups.
        return Math.max(0, getGroupCount() - 1);
    }

    /** The child index of position within its group; -1 for the group's header row. */
    @Override
    public int getPositionInSection(int position) {
        int start = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            int end = start + 1 + getChildrenCount(i);
            if (position < end) {
                // With children [2, 3], position 5 passes group 0 (end 3) and lands in group 1
                // (end 7), giving 5 - 3 - 1 = 1. A header position gives start - start - 1 = -1.
                return position - start - 1;
            }
            start = end;
        }
        // A position past the last row also returns -1, so getItem gives null for it.
        return -1;
    }

    public int getPositionInSectionForPosition(int position) {
        return getPositionInSection(position);
    }

    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        return getHeaderView(section, convertView, parent);
    }

    @Override
    public int getSectionHeaderViewType(int section) {
        return TYPE_HEADER;
    }

    @Override
    public Object getItem(int position) {
        int section = getSectionForPosition(position);
        int child = getPositionInSection(position);
        return child < 0 ? null : getChild(section, child);
    }

    @Override
    public long getItemId(int position) {
        int section = getSectionForPosition(position);
        int child = getPositionInSection(position);
        // Header ids count down from -1 (group 0 gives -1, group 1 gives -2), so they stay apart
        // from the default child ids, which are never negative.
        return child < 0 ? -1 - section : getChildId(section, child);
    }

    @Override
    public int getItemViewType(int position) {
        if (isSectionHeaderPosition(position)) {
            return TYPE_HEADER;
        }
        return TYPE_CHILD + getChildType(getSectionForPosition(position), getPositionInSection(position));
    }

    @Override
    public int getViewTypeCount() {
        // With the default single child type this reports 2 view types.
        return TYPE_CHILD + getChildTypeCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int section = getSectionForPosition(position);
        int child = getPositionInSection(position);
        if (child < 0) {
            return getGroupView(section, convertView, parent);
        }
        return getChildView(section, child, convertView, parent);
    }
}
