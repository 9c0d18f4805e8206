/*
 * Backs a ListView with one row layout. getView inflates getLayoutId only when ListView has no row
 * to recycle, keeps a ViewHolder in the row's tag, and lets the subclass bind the row through
 * bindView. The adapter owns its item list: setItems copies the given elements into it and
 * clearItems empties it, and both notify the list.
 */
package com.melverel.cloudoffice.Base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 只有一种条目布局的 ListView 适配器：布局来自 getLayoutId，条目在 bindView 中绑定
 */
public abstract class SimpleOneViewHolderBaseAdapter<T> extends BaseAdapter {

    protected Context context;

    protected List<T> items = new ArrayList<>();

    public SimpleOneViewHolderBaseAdapter(Context context) {
        this.context = context;
    }

    public abstract int getLayoutId();

    public abstract View bindView(int position, View convertView, ViewHolder holder);

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        if (items == null || position < 0 || position >= items.size()) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The row ListView shows is whatever bindView returns, which need not be convertView.
        return bindView(position, convertView, holder);
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> list) {
        // Clearing and then copying means later changes to the caller's list do not reach the
        // adapter; null leaves the list empty.
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * 条目视图的缓存
     */
    public static class ViewHolder {

        /**
         * Maps a view id to its child view, so each id is searched in the row only once; an id
         * that finds nothing stores null and is searched again on every call.
         */
        private final SparseArray<View> views = new SparseArray<>();

        private final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V findView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            // The cast is unchecked, so asking for the wrong view type fails with
            // ClassCastException at the caller's assignment.
            return (V) view;
        }
    }
}
