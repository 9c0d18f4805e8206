package com.melverel.cloudoffice.View;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * An adapter whose items carry a header id: consecutive items with the same id form one section of
 * a StickyGridHeadersGridView, headed by the view getHeaderView gives for its first item.
 */
public interface StickyGridHeadersSimpleAdapter extends ListAdapter {

    long getHeaderId(int position);

    View getHeaderView(int position, View convertView, ViewGroup parent);
}
