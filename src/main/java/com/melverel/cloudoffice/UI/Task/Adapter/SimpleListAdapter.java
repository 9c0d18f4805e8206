package com.melverel.cloudoffice.UI.Task.Adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Base adapter that inflates getLayoutRes() once per recycled view and keeps a per-view cache of
 * child lookups.
 */
public abstract class SimpleListAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> items;
    Set<T> uniqueItems;

    public SimpleListAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
        uniqueItems = new HashSet<>();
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
        // The position doubles as the id, so ids are not stable across inserts or removals.
        return position;
    }

    public List<T> getItems() {
        return items;
    }

    public void removeItem(int position) {
        items.remove(position);
        notifyDataSetChanged();
    }

    public void setItems(List<T> items) {
        // uniqueItems is emptied here, and nothing shown fills it.
        uniqueItems.clear();
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so root layout params from the XML are not applied.
            convertView = View.inflate(context, getLayoutRes(), null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        return bindView(position, convertView, holder);
    }

    public abstract View bindView(int position, View convertView, ViewHolder holder);

    public abstract int getLayoutRes();

    public static class ViewHolder {
        private View rootView;
        private SparseArray<View> views;

        public ViewHolder(View rootView) {
            MethodBeat.i(81078);
            this.views = new SparseArray<>();
            this.rootView = rootView;
            MethodBeat.o(81078);
        }

        public <T extends View> T findView(int id) {
            MethodBeat.i(81079);
            View view = views.get(id);
            // A missing id is looked up again on every call, since a null result is stored and
            // reads back as absent.
            if (view == null) {
                view = rootView.findViewById(id);
                views.put(id, view);
            }
            MethodBeat.o(81079);
            return (T) view;
        }
    }
}
