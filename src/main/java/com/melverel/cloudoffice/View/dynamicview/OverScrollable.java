package com.melverel.cloudoffice.View.dynamicview;

import android.view.View;

/**
 * This interface is a draggable view that contains a list and allows some additional overscroll functionality.
 * Draggable views have a few extra responsibilities than regular views.
 */
public interface OverScrollable {
    /**
     * @return True if the draggable is scrolled to the top of the list.
     */
    boolean isAtTop();

    /**
     * @return True if the draggable is scrolled to the bottom of the list.
     */
    boolean isAtBottom();

    /**
     * Sets an overscroll listener to react to over scrolls.
     *
     * @param onOverScrollListener The listener to scroll events.
     */
    void setOnOverScrollListener(DynamicListView.OverScrollListener onOverScrollListener);

    /**
     * Sets an extra listener to the contents of the draggable.
     *
     * @param onContentTouchListener The listener to content touch events.
     */
    void setOnTouchListener(View.OnTouchListener onContentTouchListener);
}
