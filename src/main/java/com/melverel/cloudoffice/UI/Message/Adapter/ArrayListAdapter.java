package com.melverel.cloudoffice.UI.Message.Adapter;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for list adapters backed by one mutable ArrayList; subclasses supply getView and read items
 * directly.
 */
public abstract class ArrayListAdapter extends BaseAdapter
{
  protected Activity activity;
  protected ArrayList items = new ArrayList();

  public ArrayListAdapter(Activity paramActivity) {
    this.activity = paramActivity;
    BitmapFactory.Options localOptions = new BitmapFactory.Options();
    localOptions.inSampleSize = 4;
  }

  public int getCount() {
    if (this.items == null) {
      return 0;
    }
    return this.items.size();
  }

  public Object getItem(int paramInt) {
    if (this.items == null) {
      return null;
    }
    return this.items.get(paramInt);
  }

  public long getItemId(int paramInt) {
    return paramInt;
  }

  /**
   * Copies into the existing list rather than replacing it, so the reference returned by getItems
   * stays valid; a null argument throws.
   */
  public void setItems(List paramList) {
    this.items.clear();
    this.items.addAll(paramList);
    notifyDataSetChanged();
  }

  public ArrayList getItems() {
    return this.items;
  }
}
