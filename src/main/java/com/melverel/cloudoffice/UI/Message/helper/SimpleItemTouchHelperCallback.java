package com.melverel.cloudoffice.UI.Message.helper;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag-only reordering callback. Swiping is disabled, so the swipe branches below have no effect
 * unless isItemViewSwipeEnabled changes.
 */
public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {
    private final ItemTouchAdapter adapter;
    private boolean dragEnabled =  true;

    public SimpleItemTouchHelperCallback(ItemTouchAdapter adapter) {
        this.adapter = adapter;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return dragEnabled;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Grid layouts allow dragging in all four directions; lists allow vertical dragging only.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            final int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        } else {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            final int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
            return makeMovementFlags(dragFlags, swipeFlags);
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Notify the adapter of the move.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        adapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float translateX, float translateY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Fade out the view as it is swiped out of the parent's bounds

            float alpha = 1.0f - Math.abs(translateX) / viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(translateX);
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, translateX, translateY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        switch (actionState) {
            // The idle state marks the end of a drag, so the adapter is told here, once per
            // gesture.
            case ItemTouchHelper.ACTION_STATE_IDLE:
                adapter.onDragFinished();
                break;
            default:
                if (viewHolder instanceof ItemTouchViewHolder) {
                    ItemTouchViewHolder itemViewHolder = (ItemTouchViewHolder) viewHolder;
                    itemViewHolder.onItemSelected();
                }
                break;
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    /**
     * 拖动结束的方法
     *
     * @param recyclerView 拖动的View对象
     * @param viewHolder   拖动的item的viewHolder对象
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Resets the alpha the swipe fade may have lowered, because the view may be recycled.
        viewHolder.itemView.setAlpha(1);
        if (viewHolder instanceof ItemTouchViewHolder) {
            // Tell the view holder it's time to restore the idle state
            ItemTouchViewHolder  itemViewHolder = (ItemTouchViewHolder) viewHolder;
            itemViewHolder.onItemClear();
        }
    }
}
