package com.melverel.cloudoffice.UI.Me.Adapter;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter whose rows come from one ArrayList that it owns. Item ids are positions.
 */
public abstract class SimpleListAdapter<T> extends BaseAdapter {
    protected Activity activity;

    public SimpleListAdapter(Activity activity) {
        this.activity = activity;
        new BitmapFactory.Options().inSampleSize = 4;
    }

    protected ArrayList<T> items = new ArrayList<T>();

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items == null ? null : items.get(position);
    }

    /**
     * The list passed in is copied into the owned list, so later changes to the argument are not
     * seen here. A null argument throws.
     */
    public void setItems(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    public ArrayList<T> getItems() {
        return items;
    }

    /**
     * Null or empty input returns without a refresh, which avoids a needless redraw.
     */
    public void appendItems(ArrayList<T> itemsTemp) {
        if (itemsTemp == null || itemsTemp.size() == 0) {
            return;
        }
        this.items.addAll(itemsTemp);
        this.notifyDataSetChanged();
    }

    public void clearItems() {
        if (this.items != null) {
            this.items.clear();
            this.notifyDataSetChanged();
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
