package com.melverel.cloudoffice.View;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Passes calls through to another adapter and forwards its data change events. It reports no
 * sections.
 */
public class ListAdapterWrapper extends BaseAdapter implements SectionedListAdapter {

    private DataSetObserver dataSetObserver = new DataSetObserver() {

        @Override
        public void onChanged() {
            MethodBeat.i(92387);
            notifyDataSetChanged();
            MethodBeat.o(92387);
        }

        @Override
        public void onInvalidated() {
            MethodBeat.i(92388);
            notifyDataSetInvalidated();
            MethodBeat.o(92388);
        }
    };

    private ListAdapter wrappedAdapter;

    public ListAdapterWrapper(ListAdapter wrappedAdapter) {
        MethodBeat.i(93723);
        this.wrappedAdapter = wrappedAdapter;

        // getCount and getItem treat a null adapter as empty. The other overrides require a
        // non-null adapter.
        if (wrappedAdapter != null) {
            wrappedAdapter.registerDataSetObserver(dataSetObserver);
        }
        MethodBeat.o(93723);
    }

    @Override
    public int getCount() {
        MethodBeat.i(93724);
        if (wrappedAdapter == null) {
            MethodBeat.o(93724);
            return 0;
        } else {
            int count = wrappedAdapter.getCount();
            MethodBeat.o(93724);
            return count;
        }
    }

    @Override
    public Object getItem(int position) {
        MethodBeat.i(93725);
        if (wrappedAdapter == null) {
            MethodBeat.o(93725);
            return null;
        } else {
            Object item = wrappedAdapter.getItem(position);
            MethodBeat.o(93725);
            return item;
        }
    }

    @Override
    public long getItemId(int position) {
        MethodBeat.i(93726);
        long itemId = wrappedAdapter.getItemId(position);
        MethodBeat.o(93726);
        return itemId;
    }

    @Override
    public int getItemViewType(int position) {
        MethodBeat.i(93727);
        int itemViewType = wrappedAdapter.getItemViewType(position);
        MethodBeat.o(93727);
        return itemViewType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MethodBeat.i(93728);
        View view = wrappedAdapter.getView(position, convertView, parent);
        MethodBeat.o(93728);
        return view;
    }

    @Override
    public int getViewTypeCount() {
        MethodBeat.i(93729);
        int viewTypeCount = wrappedAdapter.getViewTypeCount();
        MethodBeat.o(93729);
        return viewTypeCount;
    }

    @Override
    public boolean hasStableIds() {
        MethodBeat.i(93730);
        boolean hasStableIds = wrappedAdapter.hasStableIds();
        MethodBeat.o(93730);
        return hasStableIds;
    }

    /**
     * The wrapper always reports zero sections, each with zero items, and a null header view.
     */
    @Override
    public int getSectionCount() {
        return 0;
    }

    @Override
    public int getItemCountInSection(int sectionIndex) {
        return 0;
    }

    @Override
    public View getSectionView(int sectionIndex, View convertView, ViewGroup parent) {
        return null;
    }


}
