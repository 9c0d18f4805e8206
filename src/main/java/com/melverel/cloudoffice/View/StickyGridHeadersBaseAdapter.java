package com.melverel.cloudoffice.View;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * getPosition treats base positions as the sections laid end to end, in order.
 */
public abstract interface StickyGridHeadersBaseAdapter extends ListAdapter
{
  public abstract int getCountForSection(int section);

  public abstract View getHeaderView(int section, View convertView, ViewGroup parent);

  public abstract int getSectionCount();
}
