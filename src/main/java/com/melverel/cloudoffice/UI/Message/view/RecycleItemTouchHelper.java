/*
 * Rows can only be dragged up or down, and swiping is turned off. Each accepted step goes to
 * onItemMoved at once, so the listener has to move its own data. A drag starts with
 * onItemSelected. When the row is released, onItemMoveFinished fires only if at least one step was
 * accepted. The moved flag links these three calls.
 */
package com.melverel.cloudoffice.UI.Message.view;

import android.content.Context;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.melverel.cloudoffice.UI.Message.helper.ItemTouchViewHolder;

/**
 * Drag-to-reorder callback of the common-phrase lists: rows move up and down after a long press
 * (while enabled), each step goes to the TouchListener, and the end of a drag is reported.
 */
public class RecycleItemTouchHelper extends ItemTouchHelper.Callback {

    public interface TouchListener {
        /**
         * One step of a drag: the row at fromPosition now stands at toPosition.
         */
        void onItemMoved(int fromPosition, int toPosition);

        default void onItemSelected() {
        }

        default void onItemMoveFinished() {
        }
    }

    private final Context context;
    private final TouchListener listener;
    private boolean longPressDragEnabled = true;
    private boolean moved;

    public RecycleItemTouchHelper(Context context, TouchListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setLongPressDragEnabled(boolean enabled) {
        this.longPressDragEnabled = enabled;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return longPressDragEnabled;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Only vertical drag flags are set. The swipe flags are zero, which matches
        // isItemViewSwipeEnabled.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // A row is never moved onto a row of a different view type. Returning false leaves both
        // rows where they are and does not set moved.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        listener.onItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
        moved = true;
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            // The flag is reset at the start of each drag. Without this, an earlier drag could
            // trigger a finish for a drag that moved nothing.
            moved = false;
            listener.onItemSelected();
            if (viewHolder instanceof ItemTouchViewHolder) {
                ((ItemTouchViewHolder) viewHolder).onItemSelected();
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof ItemTouchViewHolder) {
            ((ItemTouchViewHolder) viewHolder).onItemClear();
        }
        // A long press that is released without a step gets onItemSelected but no finish call. The
        // flag is cleared so the finish is reported only once.
        if (moved) {
            moved = false;
            listener.onItemMoveFinished();
        }
    }
}
