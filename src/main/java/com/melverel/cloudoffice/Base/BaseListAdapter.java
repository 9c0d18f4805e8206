/*
 * ListView adapter that keeps its rows' data in one list and lets subclasses supply the row layout
 * and fill each row. getView reuses a recycled row when the ListView hands one back. Otherwise it
 * builds the row through createView or by inflating getLayoutId, and stores a ViewHolder as the
 * row's tag so getItemView can look up child views cheaply. Every mutator changes the list and
 * then calls notifyDataSetChanged so the ListView redraws.
 */
package com.melverel.cloudoffice.Base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * ListView 适配器基类：子类给出 getLayoutId 与 getItemView，视图通过 ViewHolder.findView 复用
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Context context;

    /**
     * Starts empty so getCount and the mutators work before any data arrives.
     */
    protected List<T> items = new ArrayList<>();

    protected LayoutInflater inflater;

    public BaseListAdapter(Context context) {
        this.context = context;
        if (context != null) {
            inflater = LayoutInflater.from(context);
        }
    }

    public BaseListAdapter(Context context, List<T> items) {
        this(context);
        if (items != null) {
            // The given list object itself is kept, not copied, so later changes made through the
            // adapter also change the caller's list.
            this.items = items;
        }
    }

    public abstract int getLayoutId();

    public abstract View getItemView(int position, View convertView, ViewHolder holder);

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
            convertView = createView(context, parent);
            if (convertView == null) {
                // Without a context from the constructor, the inflater comes from the parent;
                // attachToRoot false lets the ListView add the row itself.
                convertView = (inflater != null ? inflater : LayoutInflater.from(parent.getContext())).inflate(getLayoutId(), parent, false);
            }
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row was built by the branch above, so its tag is the ViewHolder set
            // there.
            holder = (ViewHolder) convertView.getTag();
        }
        return getItemView(position, convertView, holder);
    }

    /**
     * 子类可直接创建条目视图，返回 null 时按 getLayoutId 填充
     */
    public View createView(Context context, ViewGroup parent) {
        return null;
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * 替换全部数据
     */
    public void setItems(List<T> list) {
        // The copy is taken before clearing because list may be items itself, for example from
        // getItems; clearing first would empty the source. A null list leaves the adapter empty.
        List<T> copy = list == null ? null : new ArrayList<>(list);
        items.clear();
        if (copy != null) {
            items.addAll(copy);
        }
        notifyDataSetChanged();
    }

    public void setList(List<T> list) {
        setItems(list);
    }

    public void replaceItems(List<T> list) {
        setItems(list);
    }

    public void addItems(Collection<? extends T> list) {
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addAll(Collection<? extends T> list) {
        addItems(list);
    }

    public void addItem(T item) {
        items.add(item);
        notifyDataSetChanged();
    }

    public void add(T item) {
        addItem(item);
    }

    public void insertItem(int position, T item) {
        // Follows List.add, so a position outside 0..size throws IndexOutOfBoundsException.
        items.add(position, item);
        notifyDataSetChanged();
    }

    public void removeItem(T item) {
        items.remove(item);
        notifyDataSetChanged();
    }

    public void remove(T item) {
        removeItem(item);
    }

    public void removeItemAt(int position) {
        // Out-of-range positions are ignored and no redraw is triggered.
        if (position >= 0 && position < items.size()) {
            items.remove(position);
            notifyDataSetChanged();
        }
    }

    public void clearItems() {
        clear();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * 条目视图的缓存
     */
    public static class ViewHolder {

        private final SparseArray<View> views = new SparseArray<>();

        private final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V findView(int id) {
            // Each id is searched in the row once and later read from the SparseArray; an id the
            // row lacks is stored as null and so is searched again on the next call.
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return (V) view;
        }
    }
}
