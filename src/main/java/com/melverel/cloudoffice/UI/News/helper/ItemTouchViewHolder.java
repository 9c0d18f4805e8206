package com.melverel.cloudoffice.UI.News.helper;

/**
 * SimpleItemTouchHelperCallback calls these on drag or swipe start and on release.
 */
public interface ItemTouchViewHolder {
    /*选中*/
    void onItemSelected();

    /*松开时*/
    void onItemClear();
}
