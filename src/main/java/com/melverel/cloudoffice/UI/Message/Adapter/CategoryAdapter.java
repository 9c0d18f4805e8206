package com.melverel.cloudoffice.UI.Message.Adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melverel.cloudoffice.Base.BaseRecycleViewHolder;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.MessageListResult;
import com.melverel.cloudoffice.UI.Message.helper.ItemTouchViewHolder;
import com.melverel.cloudoffice.UI.Message.helper.OnStartDragListener;
import com.melverel.cloudoffice.UI.Message.view.RecycleItemTouchHelper;

import java.util.Collections;
import java.util.List;

/**
 * Order changes reach the listener only at drag end, as a comma-separated id string.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ItemViewHolder> implements RecycleItemTouchHelper.TouchListener {

    private List<MessageListResult.NestedItem> categories;

    private CategoryListener listener;

    private final OnStartDragListener dragHelper;

    private boolean editMode;

    private boolean readOnly;
    private boolean sortable;

    public CategoryAdapter(List<MessageListResult.NestedItem> items, OnStartDragListener dragStartListener, boolean readOnly, boolean sortable) {
        this.dragHelper = dragStartListener;
        // The caller's list is kept, not copied; swaps during drag reorder that same list.
        categories = items;
        this.readOnly = readOnly;
        this.sortable = sortable;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ais, parent, false);
        return new ItemViewHolder(view);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void bindItem(final ItemViewHolder holder, int position) {

        final MessageListResult.NestedItem category = categories.get(position);

        holder.tvTitle.setText(category.getName());


        // Edit controls show only in editMode and never when readOnly.
        if (editMode && !readOnly) {
            holder.ivDelete.setVisibility(View.VISIBLE);

            if (editMode && !sortable) {
                // A non-sortable list never shows the drag handle.
                holder.ivDrag.setVisibility(View.GONE);
            } else {
                holder.ivDrag.setVisibility(categories.size() > 1 ? View.VISIBLE : View.GONE);
            }

            holder.ivEdit.setVisibility(View.VISIBLE);
            holder.ivArrow.setVisibility(View.GONE);
            holder.ivDelete.setOnClickListener(v -> onDeleteClick(category, v));
            holder.ivEdit.setOnClickListener(v -> onEditClick(category, v));

            if (editMode) {
                // This listener is replaced three lines later by one that also requests the edit,
                // so in edit modes a row click edits the category.
                holder.itemView.setOnClickListener(v -> onItemClick(category, v));
            }

            // Returning true consumes every touch on the handle, so it never registers a click.
            holder.ivDrag.setOnTouchListener((v, event) -> onDragTouch(holder, v, event));
            holder.itemView.setOnClickListener(v -> onCategoryRowClick(category, v));
        } else {
            holder.ivDelete.setVisibility(View.GONE);
            holder.ivDrag.setVisibility(View.GONE);
            holder.ivEdit.setVisibility(View.GONE);
            holder.ivArrow.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(v -> onCategoryClick(category, v));
        }
    }

    private void onDeleteClick(MessageListResult.NestedItem category, View v) {
        if (listener != null) {
            listener.onDeleteRequested(category);
        }
    }

    private void onEditClick(MessageListResult.NestedItem category, View v) {
        if (listener != null) {
            listener.onEditRequested(category);
        }
    }

    private void onItemClick(MessageListResult.NestedItem category, View v) {
        if (listener != null) {
            listener.onEditRequested(category);
        }
    }

    private boolean onDragTouch(ItemViewHolder holder, View v, MotionEvent event) {
        if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
            dragHelper.onStartDrag(holder);
        }
        return true;
    }

    private void onCategoryRowClick(MessageListResult.NestedItem category, View v) {
        if (listener != null) {
            listener.onEditRequested(category);
        }
    }

    private void onCategoryClick(MessageListResult.NestedItem category, View v) {
        if (listener != null) {
            listener.onCategorySelected(category);
        }
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public void setListener(CategoryListener listener) {
        this.listener = listener;
    }

    /**
     * Each drag step swaps neighbours; a move from 0 to 2 comes as two steps, 0↔1 then 1↔2.
     */
    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        Collections.swap(categories, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Reports the current order as a comma-separated list of category ids.
     */
    @Override
    public void onItemMoveFinished() {
        // For ids 3, 7, 9 the text is "3,7,9," and the trailing comma is cut off; an empty list
        // would make substring(0, -1) throw.
        if (listener != null) {
            StringBuilder stringBuilder = new StringBuilder();
            for (MessageListResult.NestedItem category : categories) {
                stringBuilder.append(category.getId()).append(",");
            }
            String string = stringBuilder.toString();
            listener.onOrderChanged(string.substring(0, string.length() - 1));
        }
    }

    static class ItemViewHolder extends BaseRecycleViewHolder implements ItemTouchViewHolder {
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.iv_drag)
        ImageView ivDrag;
        @BindView(R.id.iv_edit)
        ImageView ivEdit;
        @BindView(R.id.tv_title)
        TextView tvTitle;


        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onItemSelected() {
            itemView.setAlpha(0.5f);
        }

        @Override
        public void onItemClear() {
            // The background and the 0.5 alpha from onItemSelected are both reset.
            itemView.setBackgroundColor(0);
            itemView.setAlpha(1.0f);
        }
    }

    public interface CategoryListener {

        void onEditRequested(MessageListResult.NestedItem category);

        void onOrderChanged(String order);

        void onDeleteRequested(MessageListResult.NestedItem category);

        void onCategorySelected(MessageListResult.NestedItem category);
    }
}
