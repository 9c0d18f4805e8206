package com.melverel.cloudoffice.UI.Message.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows only the avatar of each chosen friend, one layout per row.
 */
public class CheckedFriendAdapter extends ArrayListAdapter {
    private final int viewTypeCount = 2;
    private LayoutInflater inflater;

    public CheckedFriendAdapter(Activity paramActivity) {
        super(paramActivity);
        this.inflater = LayoutInflater.from(paramActivity);
    }

    /**
     * Reports two view types although getView builds just one holder kind, so recycled views are
     * always NormalHolder.
     */
    public int getViewTypeCount() {
        return 2;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        CheckedFriendAdapter$BaseViewHolder baseViewHolder;
        if (convertView == null) {
            convertView = this.inflater.inflate(2130903144, null);
            baseViewHolder = new CheckedFriendAdapter$NormalHolder(this, convertView);
        } else {
            // Relies on NormalHolder's constructor having stored itself as the view tag.
            baseViewHolder = (CheckedFriendAdapter$BaseViewHolder) convertView.getTag();
        }
        baseViewHolder.bindView(position, this.activity, convertView, parent);
        return convertView;
    }
}
