package com.melverel.cloudoffice.UI.Task.Adapter;

/**
 * Callback reporting the index of a clicked item.
 */
public interface IndexClickListener {
    void onItemClick(int index);
}
