/*
 * Base adapter that keeps its own list of items, filled from the constructor argument, and answers
 * count and item lookups from it; setItems and addItems change that list and then notify the
 * attached list view, while subclasses supply the row views.
 */
package com.melverel.cloudoffice.Base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * List adapter over a list of items; subclasses give getView.
 */
public abstract class ListAdapterBase<T> extends BaseAdapter {

    protected final Context context;
    protected final LayoutInflater inflater;
    /**
     * A separate list, so later changes to the list passed in do not reach the adapter.
     */
    protected final List<T> items = new ArrayList<>();

    public ListAdapterBase(Context context, List<T> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        if (items != null) {
            this.items.addAll(items);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across setItems.
        return position;
    }

    public void setItems(Collection<? extends T> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addItems(Collection<? extends T> list) {
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }
}
