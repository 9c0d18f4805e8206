package com.melverel.cloudoffice.UI.recruit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.FilterOption;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of single-choice options where each option's flag marks the chosen one.
 */
public class ResumeExpreiceGridAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<FilterOption> items;
    private OnItemClickListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MethodBeat.i(39242);
        bindItem((ViewHolder) viewHolder, i);
        MethodBeat.o(39242);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        MethodBeat.i(39243);
        ViewHolder onCreateViewHolder = inflateViewHolder(viewGroup, i);
        MethodBeat.o(39243);
        return onCreateViewHolder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivSelected;
        TextView tvName;

        public ViewHolder(View view) {
            super(view);
            MethodBeat.i(39549);
            this.tvName = (TextView) view.findViewById(R.id.tv);
            this.ivSelected = (ImageView) view.findViewById(R.id.iv_image_select);
            MethodBeat.o(39549);
        }

        /**
         * INVISIBLE rather than GONE keeps the tick's space so names do not shift when
         * selection changes.
         */
        public void updateSelectState(boolean selected, Context context) {
            MethodBeat.i(39550);
            this.tvName.setTextColor(context.getResources().getColor(selected ? R.color.ds : R.color.cz));
            if (selected) {
                this.ivSelected.setVisibility(View.VISIBLE);
            } else {
                this.ivSelected.setVisibility(View.INVISIBLE);
            }
            MethodBeat.o(39550);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int i, FilterOption filterOption);
    }

    /**
     * The given options are copied into a new list, but the FilterOption objects themselves are
     * shared, so setFlag changes them for the caller too.
     */
    public ResumeExpreiceGridAdapter(List<FilterOption> list, Context context) {
        MethodBeat.i(39237);
        this.items = new ArrayList();
        this.items.addAll(list);
        this.context = context;
        MethodBeat.o(39237);
    }

    public ViewHolder inflateViewHolder(ViewGroup viewGroup, int i) {
        MethodBeat.i(39238);
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.aip, viewGroup, false));
        MethodBeat.o(39238);
        return viewHolder;
    }

    public void bindItem(ViewHolder viewHolder, int i) {
        MethodBeat.i(39239);
        FilterOption filterOption = this.items.get(i);
        viewHolder.tvName.setText(filterOption.getName());
        viewHolder.updateSelectState(filterOption.getFlag(), this.context);
        // The position captured here is the one at bind time; since every selection redraws all
        // rows, it stays current unless the list changes elsewhere.
        viewHolder.itemView.setOnClickListener(view -> onItemClicked(i, filterOption, view));
        MethodBeat.o(39239);
    }

    /**
     * Without a listener a tap does nothing, not even change the selection. The listener is called
     * before the flags update, so it still sees the old selection.
     */
    private void onItemClicked(int i, FilterOption filterOption, View view) {
        MethodBeat.i(39244);
        if (this.listener != null) {
            this.listener.onItemClick(i, filterOption);
            selectItem(i);
        }
        MethodBeat.o(39244);
    }

    @Override
    public int getItemCount() {
        MethodBeat.i(39240);
        int size = this.items.size();
        MethodBeat.o(39240);
        return size;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    /**
     * Enforces a single selection: exactly the tapped index is flagged, every other entry cleared.
     */
    private void selectItem(int i) {
        MethodBeat.i(39241);
        for (int j = 0; j < this.items.size(); j++) {
            if (j == i) {
                this.items.get(j).setFlag(true);
            } else {
                this.items.get(j).setFlag(false);
            }
        }
        notifyDataSetChanged();
        MethodBeat.o(39241);
    }
}
