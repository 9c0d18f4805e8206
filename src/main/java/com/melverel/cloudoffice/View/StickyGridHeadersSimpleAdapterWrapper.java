/*
 * Derives sections from a flat adapter. buildSections scans the header ids and records where each
 * new run starts, and the section methods read those starts. Item calls pass straight to the
 * delegate with unchanged positions. A data observer on the delegate rebuilds the starts before
 * passing on each change.
 */
package com.melverel.cloudoffice.View;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a StickyGridHeadersSimpleAdapter into sections: each run of items with the same header id
 * is one section.
 */
public class StickyGridHeadersSimpleAdapterWrapper extends BaseAdapter implements StickyGridHeadersBaseAdapter {

    private final StickyGridHeadersSimpleAdapter delegate;
    /** First position of each section. */
    private final List<Integer> sectionStarts = new ArrayList<>();

    public StickyGridHeadersSimpleAdapterWrapper(StickyGridHeadersSimpleAdapter delegate) {
        this.delegate = delegate;
        delegate.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                // Rebuilding first means observers of this wrapper already see the new sections
                // when they are notified.
                buildSections();
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                buildSections();
                notifyDataSetInvalidated();
            }
        });
        buildSections();
    }

    private void buildSections() {
        sectionStarts.clear();
        int count = delegate.getCount();
        for (int i = 0; i < count; i++) {
            // Only neighbours are compared, so equal ids split by another id form separate
            // sections: ids 5,5,7,7,7,5 give starts 0, 2 and 5. An empty delegate gives no
            // sections.
            if (i == 0 || delegate.getHeaderId(i) != delegate.getHeaderId(i - 1)) {
                sectionStarts.add(i);
            }
        }
    }

    @Override
    public int getSectionCount() {
        return sectionStarts.size();
    }

    @Override
    public int getCountForSection(int section) {
        // The count runs to the next start or, for the last section, to the end of the data: with
        // starts 0, 2 and 5 and 6 items, the counts are 2, 3 and 1.
        int end = section + 1 < sectionStarts.size() ? sectionStarts.get(section + 1) : delegate.getCount();
        return end - sectionStarts.get(section);
    }

    @Override
    public View getHeaderView(int section, View convertView, ViewGroup parent) {
        // The header comes from the delegate for the section's first item.
        return delegate.getHeaderView(sectionStarts.get(section), convertView, parent);
    }

    @Override
    public int getCount() {
        return delegate.getCount();
    }

    @Override
    public Object getItem(int position) {
        return delegate.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return delegate.getItemId(position);
    }

    @Override
    public boolean hasStableIds() {
        return delegate.hasStableIds();
    }

    @Override
    public int getItemViewType(int position) {
        return delegate.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        return delegate.getViewTypeCount();
    }

    @Override
    public boolean isEnabled(int position) {
        return delegate.isEnabled(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return delegate.getView(position, convertView, parent);
    }
}
