package com.melverel.cloudoffice.View.dynamicview;

/**
 * Callbacks of a DynamicListLayout.
 */
public interface DynamicListCallback {

    /**
     * The content was pulled past the sensitivity at the top and released (direction TOP, state ON).
     */
    void onLayoutTopLoad(DynamicListLayout layout, LoadHeader header, DynamicListLayout.Direction direction, DynamicListLayout.State state);

    /**
     * A pull began (state START) or ended (state END).
     */
    void onLayoutBottomLoad(DynamicListLayout layout, LoadHeader header, DynamicListLayout.State state, DynamicListLayout.Direction direction);

    /**
     * The pulled offset of the content changed.
     */
    void onScrollOffsetChanged(DynamicListLayout view, int dyOffset);

    /**
     * The finger turned: UP or DOWN.
     */
    void onScrollDirectionChanged(DynamicListLayout view, DynamicItem item, DynamicListLayout.Direction direction, boolean touch);

    void onStateChanged(DynamicListLayout view, DynamicItem item, DynamicListLayout.State state);
}
