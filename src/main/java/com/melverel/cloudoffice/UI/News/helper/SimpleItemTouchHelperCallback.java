package com.melverel.cloudoffice.UI.News.helper;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * ItemTouchCallBack
 *
 */
public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private ItemTouchAdapter mAdapter;
    private boolean canDrag;
    private int dragPosition;

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        MethodBeat.i(72951);
        // Both fields are refreshed on every call. An adapter result of -1 marks an item that must
        // not move.
        dragPosition = mAdapter.getDragPosition(viewHolder.getAdapterPosition());
        canDrag = mAdapter.isDragEnabled();
        // In a grid, position 0, items with drag position -1, and all items while drag is disabled
        // get no movement flags. Other items drag in four directions and never swipe.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            if (viewHolder.getAdapterPosition() == 0 || dragPosition == -1 || !canDrag) {
                final int swipeFlags = 0;
                int t = makeMovementFlags(swipeFlags, swipeFlags);
                MethodBeat.o(72951);
                return t;
            }
            final int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.UP |
                    ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
            final int swipeFlags = 0;
            int t = makeMovementFlags(dragFlags, swipeFlags);
            MethodBeat.o(72951);
            return t;
        } else {
            // Outside a grid, every item drags vertically and swipes horizontally. Position 0, the
            // -1 marker and isDragEnabled are not checked on this path.
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            final int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
            int t = makeMovementFlags(dragFlags, swipeFlags);
            MethodBeat.o(72951);
            return t;
        }

    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        MethodBeat.i(72952);
        // Items are only reordered among views of the same type.
        if (source.getItemViewType() != target.getItemViewType()) {
            MethodBeat.o(72952);
            return false;
        }
        dragPosition = mAdapter.getDragPosition(source.getAdapterPosition());
        // The source is checked again here because it can move between calls. Only the source is
        // checked, not the target.
        if (source.getAdapterPosition() == 0 || dragPosition == -1) {
            MethodBeat.o(72952);
            return false;
        }
        // Returning true tells ItemTouchHelper the move happened; the adapter's own boolean result
        // is not used.
        mAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        MethodBeat.o(72952);
        return true;
    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView,
                                RecyclerView.ViewHolder viewHolder, float dX, float dY,
                                int actionState, boolean isCurrentlyActive) {
        MethodBeat.i(72953);
        super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        MethodBeat.o(72953);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        MethodBeat.i(72954);
        // The adapter position is passed unchanged and may be RecyclerView.NO_POSITION if the
        // holder is already detached.
        mAdapter.onItemDismiss(viewHolder.getAdapterPosition());
        MethodBeat.o(72954);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        MethodBeat.i(72955);
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Fades linearly with swipe distance. Example: with a 400px width, dX = 200 gives
            // alpha 0.5 and dX = 400 gives 0.
            float alpha = 1 - Math.abs(dX) / viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
            // Super is skipped for swipes, so the translation must be applied here by hand.
            viewHolder.itemView.setTranslationX(dX);
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState,
                    isCurrentlyActive);
        }
        MethodBeat.o(72955);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        MethodBeat.i(72956);
        // Selection callbacks fire only when a drag or swipe starts; the idle state arrives with a
        // null holder.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof ItemTouchViewHolder) {
                ItemTouchViewHolder itemViewHolder = (ItemTouchViewHolder) viewHolder;
                itemViewHolder.onItemSelected();
            }
        }

        super.onSelectedChanged(viewHolder, actionState);
        MethodBeat.o(72956);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        MethodBeat.i(72957);
        super.clearView(recyclerView, viewHolder);
        // Restores the alpha the swipe fade changed, because recycled views keep it.
        viewHolder.itemView.setAlpha(1.0f);
        if (viewHolder instanceof ItemTouchViewHolder) {
            ItemTouchViewHolder itemViewHolder = (ItemTouchViewHolder) viewHolder;
            itemViewHolder.onItemClear();
        }
        MethodBeat.o(72957);
    }
}
