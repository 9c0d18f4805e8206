package com.melverel.cloudoffice.Util;

import androidx.core.widget.AutoScrollHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scrolls a RecyclerView by itself while a touch (e.g. a drag) rests near its top or bottom edge,
 * like ListViewAutoScrollHelper does for lists. Set it as the view's touch listener and enable it.
 */
public class RecyclerViewAutoScrollHelper extends AutoScrollHelper {

    private final RecyclerView target;

    public RecyclerViewAutoScrollHelper(RecyclerView target) {
        super(target);
        this.target = target;
    }

    @Override
    public void scrollTargetBy(int deltaX, int deltaY) {
        target.scrollBy(deltaX, deltaY);
    }

    @Override
    public boolean canTargetScrollHorizontally(int direction) {
        return target.canScrollHorizontally(direction);
    }

    @Override
    public boolean canTargetScrollVertically(int direction) {
        return target.canScrollVertically(direction);
    }
}
