package com.melverel.cloudoffice.UI.Message.helper;

/**
 * Implemented by adapters that reorder their data when an item is dragged.
 */
public interface ItemTouchAdapter {
    boolean onItemMove(int fromPosition, int toPosition);
    void onDragFinished();
}
