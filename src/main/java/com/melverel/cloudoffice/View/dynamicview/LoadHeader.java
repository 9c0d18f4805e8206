package com.melverel.cloudoffice.View.dynamicview;

/**
 * A header child of a DynamicListLayout that shows the pull state.
 */
public interface LoadHeader {

    /**
     * The content has been pulled down by offset pixels; sensitivity is the distance that loads.
     */
    void onPull(int offset, int sensitivity);
}
