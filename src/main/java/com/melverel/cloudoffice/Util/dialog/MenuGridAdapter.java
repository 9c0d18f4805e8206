package com.melverel.cloudoffice.Util.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * The cells of an action dialog shown as a grid: icon above the title.
 */
public class MenuGridAdapter extends MenuListAdapter {
    private final int columnCount;

    public MenuGridAdapter(Context context, List<? extends MenuItem2> items, int columnCount) {
        super(context, items);
        this.columnCount = columnCount;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cell = convertView != null ? convertView : createRow(parent, true);
        bindRow(cell, getItem(position));
        return cell;
    }
}
