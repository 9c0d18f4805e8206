package com.melverel.cloudoffice.UI.Message.Adapter;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base adapter backed by an ArrayList that is filled only by copying.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
	protected ArrayList<T> items = new ArrayList<T>();
	protected Activity activity;
	public BaseListAdapter(Activity activity) {
		super();
		this.activity = activity;
		BitmapFactory.Options options = new BitmapFactory.Options();
		// These decode options are never passed to any decoder.
		options.inSampleSize = 4;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public T getItem(int position) {
		return items == null ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Copies into the adapter's own list, so later changes to the caller's list are not reflected.
	 * A null argument throws.
	 */
	public void setItems(List<T> items) {
		this.items.clear();
		this.items.addAll(items);
		notifyDataSetChanged();
	}

	/**
	 * Returns the live backing list; changing it without notifyDataSetChanged leaves the view out
	 * of sync.
	 */
	public ArrayList<T> getItems(){
		return items;
	}

	public void setItemsArray(T[] items) {
		ArrayList<T> list = new ArrayList<T>(items.length);
		for (T obj : items) {
			list.add(obj);
		}
		setItems(list);
	}

	public void addItems(ArrayList<T> items) {
		// Empty or null input returns early, so no refresh is triggered.
		if (items == null || items.size() == 0) {
			return;
		}
		this.items.addAll(items);
		notifyDataSetChanged();
	}

	public void clearItems() {
		if (items != null) {
			items.clear();
			notifyDataSetChanged();
		}
	}
}
