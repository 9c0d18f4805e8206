package com.melverel.cloudoffice.UI.Message.Adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseRecycleViewHolder;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.MessageListResult;

import java.util.List;

/**
 * Phrase categories followed by one add button, dropped once there are 15 or more categories.
 */
public class PhraseCategoryAdapter extends RecyclerView.Adapter<PhraseCategoryAdapter.ItemViewHolder> {

    private List<MessageListResult.GroupItem> items;
    /**
     * Defaults to 0, so the first row shows as selected until a row is tapped or
     * setSelectedPosition is called.
     */
    private int selectedPosition;
    private OnCategoryClickListener listener;

    public interface OnCategoryClickListener {
        void onItemClick(int groupId, int position);
    }


    static class ItemViewHolder extends BaseRecycleViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.add_category_icon)
        ImageView imageView;
        @BindView(R.id.layout_category)
        View view;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    public PhraseCategoryAdapter(List<MessageListResult.GroupItem> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull PhraseCategoryAdapter.ItemViewHolder holder, int position) {
        MethodBeat.i(57575);
        bindItemViewHolder(holder, position);
        MethodBeat.o(57575);
    }

    @NonNull
    @Override
    public PhraseCategoryAdapter.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MethodBeat.i(57576);
        PhraseCategoryAdapter.ItemViewHolder holder = createItemViewHolder(parent, viewType);
        MethodBeat.o(57576);
        return holder;
    }

    @NonNull
    public PhraseCategoryAdapter.ItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        MethodBeat.i(57572);
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ait, parent, false);
        PhraseCategoryAdapter.ItemViewHolder itemViewHolder = new PhraseCategoryAdapter.ItemViewHolder(itemView);
        MethodBeat.o(57572);
        return itemViewHolder;
    }

    public void bindItemViewHolder(@NonNull PhraseCategoryAdapter.ItemViewHolder holder, int position) {
        MethodBeat.i(57573);
        // Both views are hidden first so a recycled holder does not keep the other row type's
        // state.
        holder.tvName.setVisibility(View.GONE);
        holder.imageView.setVisibility(View.GONE);
        if (selectedPosition == position) {
            holder.view.setBackgroundResource(R.color.ug);
        } else {
            holder.view.setBackgroundResource(R.color.t5);
        }
        // The position equal to items.size() is the add button; it exists only while fewer than 15
        // categories are present.
        if (position < items.size()) {
            holder.tvName.setVisibility(View.VISIBLE);
            MessageListResult.GroupItem item = items.get(position);
            if (!TextUtils.isEmpty(item.getGroupName())) {
                String name = item.getGroupName();
                holder.tvName.setText(name);
            } else {
                // An explicit empty text clears a name left by a recycled holder.
                holder.tvName.setText("");
            }

            holder.tvName.setSelected(selectedPosition == position);
            holder.itemView.setOnClickListener(view -> onItemSelected(position, item, view));
        } else {
            holder.imageView.setVisibility(View.VISIBLE);
            holder.imageView.setOnClickListener(view -> onAddClicked(position, view));
            holder.itemView.setOnClickListener(null);
        }
        MethodBeat.o(57573);
    }

    private void onItemSelected(int position, MessageListResult.GroupItem item, View view) {
        MethodBeat.i(57578);
        // Full rebind so the old and new selected rows both update their backgrounds.
        this.selectedPosition = position;
        notifyDataSetChanged();
        if (listener != null)
            listener.onItemClick(item.getId(), position);
        MethodBeat.o(57578);
    }

    private void onAddClicked(int position, View view) {
        MethodBeat.i(57577);
        if (listener != null)
            listener.onItemClick(0, position);
        MethodBeat.o(57577);
    }

    public void setSelectedPosition(int selectedPosition) {
        // Does not refresh the view; the caller must notify the adapter.
        this.selectedPosition = selectedPosition;
    }

    public void setListener(OnCategoryClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        MethodBeat.i(57574);
        final int count;
        // Example: 14 items give 15 rows including the add button; 15 items give 15 rows without
        // it.
        if (items.size() >= 15) {
            count = items.size();
        } else {
            count = items.size() + 1; // 增加一个添加按钮
        }
        MethodBeat.o(57574);
        return count;
    }

}
