/*
 * Pinned list adapter whose groups are section titles and whose children are the items mapped to
 * each title. Counts and lookups go from position to title, then from title to list through the
 * map; header views come from getGroupLayoutId and bindHeader, child views from a layout and a
 * ButterViewHolder chosen by child type. In the flat view types, 0 is kept for positions outside
 * any child and child types are shifted up by one.
 */
package com.melverel.cloudoffice.Base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melverel.cloudoffice.View.pinnedlistview.PinnedListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pinned list of titled sections: each title in sectionTitles keys a list in sectionMap. Rows are
 * bound by ButterViewHolder objects kept in the row's tag. The subclasses name the same hooks in
 * several ways (sections/sectionItems, bindHeader/bindGroupView, getItemTypeCount/getChildViewTypeCount
 * /getChildItemTypeCount, createChildHolder/createViewHolder, getChildLayoutId/getLayoutRes); each
 * pair ends in one chain, so overriding any of them takes effect.
 */
public abstract class PinnedSectionAdapter<T> extends PinnedListAdapter {

    protected Context context;
    protected LayoutInflater inflater;
    protected List<String> sectionTitles = new ArrayList<>();
    /**
     * Same list object as sectionTitles, and sectionItems is the same map as sectionMap, so edits
     * through either name are seen by both; assigning a new list to one field breaks that link.
     */
    protected List<String> sections = sectionTitles;
    protected Map<String, List<T>> sectionMap = new HashMap<>();
    protected Map<String, List<T>> sectionItems = sectionMap;

    public PinnedSectionAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        return sectionTitles.size();
    }

    @Override
    public int getChildCount(int groupPosition) {
        // Out-of-range groups count as empty instead of throwing.
        if (groupPosition < 0 || groupPosition >= sectionTitles.size()) {
            return 0;
        }
        List<T> items = sectionMap.get(sectionTitles.get(groupPosition));
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int groupPosition, int childPosition) {
        // No range check here: a bad groupPosition throws from the title list, a bad childPosition
        // throws from the item list, and a title without a list gives null.
        List<T> items = sectionMap.get(sectionTitles.get(groupPosition));
        return items == null ? null : items.get(childPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getItem(groupPosition, childPosition);
    }

    public T getSectionItem(int groupPosition, int childPosition) {
        return getItem(groupPosition, childPosition);
    }

    /**
     * Clears the shared list and map, so the alias fields are emptied too.
     */
    public void clear() {
        sectionTitles.clear();
        sectionMap.clear();
        notifyDataSetChanged();
    }

    public int getItemTypeCount() {
        return getChildViewTypeCount();
    }

    public int getChildViewTypeCount() {
        return getChildItemTypeCount();
    }

    public int getChildItemTypeCount() {
        return 1;
    }

    public int getItemViewType(int groupPosition, int childPosition) {
        return getChildViewType(groupPosition, childPosition);
    }

    public int getChildViewType(int groupPosition, int childPosition) {
        return getChildItemType(groupPosition, childPosition);
    }

    public int getChildItemType(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        return getItemViewType(groupPosition, childPosition);
    }

    @Override
    public int getItemViewType(int position) {
        int section = getSectionForPosition(position);
        int child = getPositionInSection(position);
        // A negative position in section gets type 0 and child types are shifted up by one, so the
        // two never collide. With the default single child type 0, a child row gets 1 and
        // getViewTypeCount gives 2.
        return child < 0 ? 0 : 1 + getItemViewType(section, child);
    }

    @Override
    public int getViewTypeCount() {
        // Child types must stay between 0 and getItemTypeCount minus one, or a shifted type
        // reaches the view type count, which list views do not accept.
        return 1 + getItemTypeCount();
    }

    protected abstract int getGroupLayoutId();

    protected int getChildLayoutId(int type) {
        return getLayoutRes(type);
    }

    protected int getLayoutRes(int type) {
        // Subclasses must override getChildLayoutId or getLayoutRes; the default fails for any
        // type.
        throw new IllegalStateException("no child layout for type " + type);
    }

    protected ButterViewHolder createChildHolder(int section, int position, View view, int type) {
        return createViewHolder(section, position, view, type);
    }

    protected ButterViewHolder createViewHolder(int section, int position, View view, int type) {
        throw new IllegalStateException("no child holder for type " + type);
    }

    protected void bindHeader(int section, View convertView, ViewGroup parent) {
        bindGroupView(section, convertView, parent);
    }

    /** Header binding hook; the inflated header layout is shown as it is unless overridden. */
    protected void bindGroupView(int section, View convertView, ViewGroup parent) {
    }

    @Override
    public View getGroupView(int groupPosition, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(getGroupLayoutId(), parent, false);
        }
        bindHeader(groupPosition, convertView, parent);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, View convertView, ViewGroup parent) {
        int type = getItemViewType(groupPosition, childPosition);
        ButterViewHolder holder;
        // A view is reused only when its tag already holds a holder; a view without one is
        // replaced by a fresh inflate for this type.
        if (convertView == null || !(convertView.getTag() instanceof ButterViewHolder)) {
            convertView = inflater.inflate(getChildLayoutId(type), parent, false);
            holder = createChildHolder(groupPosition, childPosition, convertView, type);
        } else {
            holder = (ButterViewHolder) convertView.getTag();
        }
        holder.bindData(groupPosition, childPosition);
        return convertView;
    }
}
