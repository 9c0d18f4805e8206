package com.melverel.cloudoffice.UI.News.helper;

/**
 *ItemTouchAdapter
 *
 */
public interface ItemTouchAdapter {
    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);

    /**
     * Returning -1 keeps the item at this position fixed.
     */
    int getDragPosition(int position);

    boolean isDragEnabled();
}
