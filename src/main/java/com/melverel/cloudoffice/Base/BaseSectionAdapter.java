/*
 * Feeds a pinned-header list from two structures kept in step: group positions index
 * sectionTitles, and each title looks up its rows in sectionMap. Headers are inflated once and
 * rebound through bindHeader. Child rows are inflated for their view type and reused through the
 * holder stored in the row's tag. Subclasses supply the layouts, the holders and the binding.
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
 * Pinned list of titled sections whose rows are bound by BaseViewHolder objects kept in the row's
 * tag: each title in sectionTitles keys a list in sectionMap.
 */
public abstract class BaseSectionAdapter<T> extends PinnedListAdapter {

    protected Context context;
    protected LayoutInflater inflater;
    protected List<String> sectionTitles = new ArrayList<>();
    protected Map<String, List<T>> sectionMap = new HashMap<>();

    public BaseSectionAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Number of titled sections; a subclass may report fewer.
     */
    public int getSectionCount() {
        return sectionTitles.size();
    }

    @Override
    public int getGroupCount() {
        return sectionTitles.size();
    }

    @Override
    public int getChildCount(int groupPosition) {
        // Out-of-range groups report zero children instead of throwing.
        if (groupPosition < 0 || groupPosition >= sectionTitles.size()) {
            return 0;
        }
        // A title with no entry in sectionMap counts as an empty section, so a title may be listed
        // before its rows are filled.
        List<T> items = sectionMap.get(sectionTitles.get(groupPosition));
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int groupPosition, int childPosition) {
        List<T> items = sectionMap.get(sectionTitles.get(groupPosition));
        return items == null ? null : items.get(childPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getItem(groupPosition, childPosition);
    }

    /**
     * Both structures are cleared together so no title is left pointing at stale rows, then the
     * list is redrawn.
     */
    public void clear() {
        sectionTitles.clear();
        sectionMap.clear();
        notifyDataSetChanged();
    }

    protected abstract void bindHeader(int section, View convertView, ViewGroup parent);

    protected abstract BaseViewHolder createChildHolder(int section, int position, View view, int type);

    protected abstract int getChildLayoutId(int type);

    protected abstract int getGroupLayoutId();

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
        int type = getChildType(groupPosition, childPosition);
        BaseViewHolder holder;
        // A recycled row without a BaseViewHolder tag is inflated again. The holder's constructor
        // is what sets that tag, and only a tagged holder can rebind the row.
        if (convertView == null || !(convertView.getTag() instanceof BaseViewHolder)) {
            convertView = inflater.inflate(getChildLayoutId(type), parent, false);
            holder = createChildHolder(groupPosition, childPosition, convertView, type);
        } else {
            holder = (BaseViewHolder) convertView.getTag();
        }
        // bindData runs for new and reused rows alike, so values left from an earlier row remain
        // wherever bindData does not set them.
        holder.bindData(groupPosition, childPosition);
        return convertView;
    }

    /**
     * Row holder of a section list: keeps itself as the row's tag and binds one child.
     */
    public abstract static class BaseViewHolder extends com.chad.library.adapter.base.BaseViewHolder {

        public BaseViewHolder(View view) {
            super(view);
            // Storing itself as the tag is what lets getChildView find this holder again on a
            // recycled row.
            view.setTag(this);
        }

        public abstract void bindData(int section, int position);
    }
}
