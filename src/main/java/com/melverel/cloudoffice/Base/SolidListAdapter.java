/*
 * Backs a ListView whose rows can differ by view type. When no recycled row is given, getView
 * inflates a layout for the position's type, creates a BindableViewHolder for it, stores the
 * holder in the row's tag, and then has the holder bind the position. The layout id passes down a
 * chain of overridable methods. The adapter owns the item list and changes it through the add,
 * remove, replace and clear methods, each of which notifies the list.
 */
package com.melverel.cloudoffice.Base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 按 viewType 选布局的 ListView 适配器：布局由 setLoadedCount（或同类方法）给出，
 * 条目由 createHolder 创建的 BindableViewHolder 绑定
 */
public abstract class SolidListAdapter<T> extends BaseAdapter {

    protected Context context;

    protected List<T> items = new ArrayList<>();

    public SolidListAdapter(Context context) {
        this.context = context;
    }

    public abstract BindableViewHolder createHolder(View view, int viewType);

    /**
     * viewType 对应的布局，子类覆盖 setLoadedCount、getItemLayoutId、getLayoutIdForType、
     * getLayoutId、getItemLayoutRes 或 getLayoutRes 之一
     */
    public int setLoadedCount(int viewType) {
        // Each method in this chain calls the next, and getLayoutRes ends it with 0, so a subclass
        // must override one of them to return a real layout id, for example getLayoutId(type)
        // returning a row layout.
        return getItemLayoutId(viewType);
    }

    public int getItemLayoutId(int viewType) {
        return getLayoutIdForType(viewType);
    }

    public int getLayoutIdForType(int viewType) {
        return getLayoutId(viewType);
    }

    public int getLayoutId(int viewType) {
        return getItemLayoutRes(viewType);
    }

    public int getItemLayoutRes(int viewType) {
        return getLayoutRes(viewType);
    }

    public int getLayoutRes(int viewType) {
        return 0;
    }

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
        BindableViewHolder holder;
        if (convertView == null) {
            // The type comes from BaseAdapter.getItemViewType, which returns 0 unless overridden;
            // a recycled row keeps the holder that was created for it.
            int viewType = getItemViewType(position);
            convertView = LayoutInflater.from(parent.getContext()).inflate(setLoadedCount(viewType), parent, false);
            holder = createHolder(convertView, viewType);
            convertView.setTag(holder);
        } else {
            holder = (BindableViewHolder) convertView.getTag();
        }
        // Binding runs on every call, for new and recycled rows alike.
        holder.bindData(position);
        return convertView;
    }

    public List<T> getItems() {
        return items;
    }

    public void replaceItems(List<T> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setItems(List<T> list) {
        replaceItems(list);
    }

    public void addItems(Collection<? extends T> list) {
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addItem(T item) {
        items.add(item);
        notifyDataSetChanged();
    }

    public void removeItem(T item) {
        // Removes only the first equal element, and notifies even when nothing matched.
        items.remove(item);
        notifyDataSetChanged();
    }

    public void removeItemAt(int position) {
        // An out-of-range position is ignored and nothing is notified.
        if (position >= 0 && position < items.size()) {
            items.remove(position);
            notifyDataSetChanged();
        }
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }
}
