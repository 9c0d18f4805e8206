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
 * Pinned list of named sections with one header row plus children each.
 */
public abstract class SectionAdapter<T> extends PinnedListAdapter {

    protected Map<String, List<T>> sectionItems;
    protected List<String> sectionNames;
    protected Context context;
    private LayoutInflater inflater;

    protected boolean notifyEnabled = false;

    public SectionAdapter(Context context) {

        this.context = context;
        inflater = LayoutInflater.from(this.context);
        sectionNames = new ArrayList<>();
        sectionItems = new HashMap<>();
    }

    /**
     * Section names match case-insensitively; returns -1 when absent, else the flat row of the
     * header, e.g. earlier sections of 4 and 1 children give 7.
     */
    public int getSectionPosition(String section) {

        int numSection = getGroupCount();
        int offset = 0;
        int sectionIndex = -1;
        for (int i = 0; i < numSection; i++) {
            if (section.equalsIgnoreCase(sectionNames.get(i))) {
                sectionIndex = i;
                break;
            }
        }

        if (sectionIndex == -1)
            return sectionIndex;


        while (--sectionIndex >= 0)
            offset += getChildCount(sectionIndex) + 1;

        return offset;
    }

    @Override
    public T getItem(int groupPosition, int childPosition) {

        if (groupPosition < 0)
            groupPosition = 0;

        if (groupPosition >= sectionNames.size())
            groupPosition = sectionNames.size() - 1;

        String section = sectionNames.get(groupPosition);
        List<T> children = sectionItems.get(section);

        if (childPosition < 0)
            childPosition = 0;

        if (childPosition >= children.size())
            childPosition = children.size() - 1;

        return children.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public int getGroupCount() {
        return sectionNames.size();
    }

    @Override
    public int getChildCount(int groupPosition) {
        return sectionItems.get(sectionNames.get(groupPosition)).size();
    }

    public List<T> getSectionItems(int groupPosition) {
        return sectionItems.get(sectionNames.get(groupPosition));
    }

    public List<String> getSectionNames() {
        return sectionNames;
    }

    public void clearAll() {
        if (sectionNames != null) {
            sectionNames.clear();
        }

        if (sectionItems != null) {
            sectionItems.clear();
        }
        notifyDataSetChanged();
    }

    public static class ViewHolderFinder {

        public static <T extends View> T findViewCached(View parent, int viewId) {
            // Caches lookups in the view tag; any other object stored there makes this cast fail.
            SparseArray<View> views = (SparseArray<View>) parent.getTag();

            if (views == null) {
                views = new SparseArray<>();
                parent.setTag(views);
            }

            View view = views.get(viewId);

            if (view == null) {
                view = parent.findViewById(viewId);
                views.put(viewId, view);
            }

            return (T) view;
        }
    }

    protected abstract void bindChildView(int groupPosition, int childPosition, View convertView, ViewGroup parent);

    protected abstract int getChildLayoutRes();

    protected abstract int getGroupLayoutRes();

    protected abstract void bindGroupView(int groupPosition, View convertView, ViewGroup parent);

    @Override
    public View getChildView(final int groupPosition, final int childPosition, View convertView, ViewGroup parent) {

        int layout = getChildLayoutRes();
        // While notifyEnabled is set, recycled views are ignored and every row is inflated anew.
        boolean creatingView = convertView == null || notifyEnabled;
        if (creatingView) {
            convertView = inflater.inflate(layout, null);
        }

        bindChildView(groupPosition, childPosition, convertView, parent);

        return convertView;
    }

    @Override
    public View getGroupView(int groupPosition, View convertView, ViewGroup parent) {

        int layout = getGroupLayoutRes();
        boolean creatingView = convertView == null || notifyEnabled;
        if (creatingView) {
            convertView = inflater.inflate(layout, null);
        }
        bindGroupView(groupPosition, convertView, parent);

        return convertView;
    }
}
