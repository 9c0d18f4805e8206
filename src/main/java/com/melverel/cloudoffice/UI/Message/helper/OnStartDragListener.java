package com.melverel.cloudoffice.UI.Message.helper;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets a view start a drag itself, for example from a handle.
 */
public interface OnStartDragListener {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
