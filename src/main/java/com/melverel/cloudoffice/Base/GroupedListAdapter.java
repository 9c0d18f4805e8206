package com.melverel.cloudoffice.Base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melverel.cloudoffice.View.pinnedlistview.PinnedListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Flattens named groups into a pinned list where each group contributes one header row followed by
 * its children.
 */
public abstract class GroupedListAdapter<T> extends PinnedListAdapter {


    protected SparseArray<List<T>> ungroupedItems;
    protected List<String> groupNames;
    protected List<String> singleItems;
    protected Map<String, List<T>> groupItems;
    protected Context context;
    private LayoutInflater inflater;

    public GroupedListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        groupNames = new ArrayList<>();
        singleItems = new ArrayList<>();
        groupItems = new HashMap<>();
        ungroupedItems = new SparseArray<>();
    }

    /**
     * Returns the flat row of a group's header: each earlier group adds its child count plus one
     * header row, so with earlier groups of 3 and 2 children index 2 yields 7. The group argument
     * is not read; -1 passes through as "not found".
     */
    public int getFlatOffset(int index, String group) {

        if (index == -1) {
            return index;
        }

        int s = 0;

        while (--index >= 0) {
            s += getChildCount(index) + 1;
        }

        return s;
    }

    @Override
    public T getItem(int groupPosition, int childPosition) {

        if (groupPosition < 0)
            groupPosition = 0;

        if (groupPosition >= groupNames.size())
            groupPosition = groupNames.size() - 1;

        List<T> children = getChildList(groupPosition);

        if (childPosition < 0)
            childPosition = 0;

        if (childPosition >= children.size())
            childPosition = children.size() - 1;

        return children.get(childPosition);
    }

    private List<T> getChildList(int groupPosition) {

        if (isSingleItem(groupPosition)) {

            String group = groupNames.get(groupPosition);

            return groupItems.get(group);

        } else {

            return ungroupedItems.get(groupPosition);

        }
    }

    @Override
    public int getGroupCount() {
        return groupNames.size();
    }

    @Override
    public int getChildCount(int groupPosition) {
        return getChildList(groupPosition).size();
    }

    /**
     * True for every position from singleItems.size() upward, so this depends only on the count in
     * singleItems, not its contents.
     */
    protected boolean isSingleItem(int groupPosition) {
        return groupPosition >= singleItems.size();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    public List<String> getGroupNames() {
        return groupNames;
    }

    /**
     * Hook for a custom child view; returning null makes getChildView inflate layoutRes instead.
     */
    protected View newChildView(int groupPosition, int childPosition, ViewGroup parent, int layoutRes) {
        return null;
    }

    protected abstract ButterViewHolder createHolder(int groupPosition, int childPosition, View convertView, int childType);

    protected abstract int getChildLayoutRes(int childType);

    protected abstract int getGroupLayoutRes();

    protected abstract View createGroupView(int groupPosition, View convertView, ViewGroup parent);

    public void onItemBound(int groupPosition, int childPosition) {
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, View convertView, ViewGroup parent) {

        int childType = getChildType(groupPosition, childPosition);
        ButterViewHolder holder;

        if (convertView == null) {
            int layout = getChildLayoutRes(childType);
            View inner = newChildView(groupPosition, childPosition, parent, layout);
            if (inner == null) {
                // Inflated with no parent, so root layout params from the XML are not applied.
                inner = inflater.inflate(layout, null);
            }
            holder = createHolder(groupPosition, childPosition, inner, childType);
            convertView = inner;
        } else {
            holder = (ButterViewHolder) convertView.getTag();
        }
        holder.bindData(groupPosition, childPosition);
        onItemBound(groupPosition, childPosition);
        return convertView;
    }

    @Override
    public View getGroupView(int groupPosition, View convertView, ViewGroup parent) {

        if (convertView == null) {
            int layout = getGroupLayoutRes();
            convertView = inflater.inflate(layout, null);
        }

        View groupView = createGroupView(groupPosition, convertView, parent);

        // Headers of positions below singleItems.size() are hidden, which makes those groups read
        // as one flat run of rows.
        if (!isSingleItem(groupPosition)) {
            groupView.setVisibility(View.GONE);
        } else {
            groupView.setVisibility(View.VISIBLE);
        }

        return convertView;
    }
}
