package com.melverel.cloudoffice.View;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * A ListAdapter that also reports section counts and section header views.
 */
public interface SectionedListAdapter extends ListAdapter{
    public int getSectionCount();

    public int getItemCountInSection(int sectionIndex);

    public View getSectionView(int sectionIndex, View convertView, ViewGroup parent);
}
