/*
 * Shows every row of a ListAdapter as a child of a vertical LinearLayout. populate recreates all
 * rows whenever the adapter, its data or the click listener changes. Click handlers are attached
 * to each row during populate, which is why setting the listener repopulates.
 */
package com.melverel.cloudoffice.View;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A LinearLayout that shows all rows of a ListAdapter at once (for short lists inside a scroll
 * view), rebuilt whenever the adapter's data changes, with item clicks like a ListView.
 */
public class LinearListView extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(LinearListView parent, View view, int position, long id);
    }

    private ListAdapter adapter;
    private OnItemClickListener onItemClickListener;
    /**
     * Registered only with the current adapter; setAdapter moves it from the old adapter to the
     * new one.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }

        @Override
        public void onInvalidated() {
            populate();
        }
    };

    public LinearListView(Context context) {
        this(context, null);
    }

    public LinearListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinearListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        populate();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
        // Existing rows hold handlers for the earlier listener, so they are rebuilt to attach the
        // new one.
        populate();
    }

    private void populate() {
        // No view is reused, because getView always gets a null convertView.
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View child = adapter.getView(i, null, this);
            // Disabled rows get no click handler. The item id is read when the click happens, so
            // it reflects the adapter's data at that moment.
            if (onItemClickListener != null && adapter.isEnabled(i)) {
                child.setOnClickListener(v -> onItemClickListener.onItemClick(this, child, position, adapter.getItemId(position)));
            }
            addView(child);
        }
    }
}
