package com.melverel.cloudoffice.View.dynamicview;

/**
 * Interface definition for a callback to be invoked when the state of a DynamicListLayout has changed.
 */
public interface DynamicListLayoutListener {
    /**
     * A DraggableListLayout has been affected by a gesture.
     *
     * @param source          The view that the gesture originated from.
     * @param draggable       The view that will be moved by the current gesture.
     * @param dragSession     A DragSession describing the nature of the current gesture.
     * @param dragStateSource A hint describing the source of the UI state when the gesture started.
     */
    void onDragStarted(DynamicListLayout source,
                       OverScrollable draggable,
                       DynamicListLayout.DragSession dragSession,
                       DynamicListLayout.DropTarget dragStateSource);

    /**
     * A DraggableListLayout has finished moving some views and is no longer being affected by a
     * gesture.
     *
     * @param source         The view that created the DragSession that resulted in this callback.
     * @param draggable      The view that was moved by the DragSession.
     * @param dragSession    A DragSession describing the nature of the current gesture.
     * @param dragWasSuccess True if the release was a success, false otherwise.
     */
    void onDragSettled(DynamicListLayout source,
                       OverScrollable draggable,
                       DynamicListLayout.DragSession dragSession,
                       boolean dragWasSuccess);


    /**
     * Unlike the other callbacks, this one carries no draggable or DragSession, only the reporting
     * layout and an int position.
     */
    void onPositionChanged(DynamicListLayout source,int position);

    /**
     * A DynamicListLayout has started handling a drop for the current gesture.
     *
     * @param source        The view that the gesture originated from.
     * @param draggable     The view that was moved.
     * @param dragSession   A DragSession describing the nature of the current gesture.
     */
    void onDragReleased(DynamicListLayout source,OverScrollable draggable,
                        DynamicListLayout.DropTarget dropTarget,DynamicListLayout.DragSession dragSession);

    /**
     * A DraggableListLayout has moved a UI element out of view.
     *
     * @param source    The view that triggered the removal.
     * @param draggable The view that contains the removed slot.
     * @param removed   The slot removed.
     */
    void onItemRemoved(DynamicListLayout source, OverScrollable draggable, DynamicListLayout.ItemSlot removed);


}
