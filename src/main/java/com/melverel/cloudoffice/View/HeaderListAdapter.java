package com.melverel.cloudoffice.View;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * A ListAdapter that groups rows under headers. Rows with the same header id share one header
 * view.
 */
public interface HeaderListAdapter extends ListAdapter{
    long getHeaderId(int position);

    View getHeaderView(int position, View convertView, ViewGroup parent);
}
