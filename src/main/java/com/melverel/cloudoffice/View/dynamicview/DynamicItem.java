package com.melverel.cloudoffice.View.dynamicview;

/**
 * The scrolling child of a DynamicListLayout: the layout asks it whether it can be pulled.
 */
public interface DynamicItem {

    /**
     * True when the content is scrolled to its first row.
     */
    boolean isAtTop();
}
