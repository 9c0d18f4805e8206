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
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.SortOption;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of single-choice options where each option's flag marks the chosen one.
 */
public class ResumeEducationGridAdapter extends RecyclerView.Adapter {
    private final Context context;
    private ArrayList<SortOption> items;
    private OnItemClickListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MethodBeat.i(39177);
        bindItem((ViewHolder) viewHolder, i);
        MethodBeat.o(39177);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        MethodBeat.i(39178);
        ViewHolder onCreateViewHolder = inflateViewHolder(viewGroup, i);
        MethodBeat.o(39178);
        return onCreateViewHolder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivSelected;
        TextView tvName;

        public ViewHolder(View view) {
            super(view);
            MethodBeat.i(39322);
            this.tvName = (TextView) view.findViewById(R.id.tv);
            this.ivSelected = (ImageView) view.findViewById(R.id.iv_image_select);
            MethodBeat.o(39322);
        }

        /**
         * INVISIBLE rather than GONE keeps the tick's space so names do not shift when
         * selection changes.
         */
        public void updateSelectState(boolean selected, Context context) {
            MethodBeat.i(39323);
            if (selected) {
                this.ivSelected.setVisibility(View.VISIBLE);
            } else {
                this.ivSelected.setVisibility(View.INVISIBLE);
            }
            this.tvName.setTextColor(context.getResources().getColor(selected ? R.color.ds : R.color.cz));
            MethodBeat.o(39323);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int i, SortOption sortOption);
    }

    /**
     * The given options are copied into a new list, but the SortOption objects themselves are
     * shared, so setFlag changes them for the caller too.
     */
    public ResumeEducationGridAdapter(List<SortOption> list, Context context) {
        MethodBeat.i(39172);
        this.items = new ArrayList<>();
        this.items.addAll(list);
        this.context = context;
        MethodBeat.o(39172);
    }

    public ViewHolder inflateViewHolder(ViewGroup viewGroup, int i) {
        MethodBeat.i(39173);
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.aip, viewGroup, false));
        MethodBeat.o(39173);
        return viewHolder;
    }

    public void bindItem(ViewHolder viewHolder, int i) {
        MethodBeat.i(39174);
        SortOption sortOption = this.items.get(i);
        viewHolder.tvName.setText(sortOption.getName());
        viewHolder.updateSelectState(sortOption.getFlag(), this.context);
        // The position captured here is the one at bind time; since every selection redraws all
        // rows, it stays current unless the list changes elsewhere.
        viewHolder.itemView.setOnClickListener(view -> onItemClicked(i, sortOption, view));
        MethodBeat.o(39174);
    }

    /**
     * Without a listener a tap does nothing, not even change the selection. The listener is called
     * before the flags update, so it still sees the old selection.
     */
    private void onItemClicked(int i, SortOption sortOption, View view) {
        MethodBeat.i(39179);
        if (this.listener != null) {
            this.listener.onItemClick(i, sortOption);
            selectItem(i);
        }
        MethodBeat.o(39179);
    }

    @Override
    public int getItemCount() {
        MethodBeat.i(39175);
        int size = this.items.size();
        MethodBeat.o(39175);
        return size;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    /**
     * Enforces a single selection: exactly the tapped index is flagged, every other entry cleared.
     */
    private void selectItem(int i) {
        MethodBeat.i(39176);
        for (int j = 0; j < this.items.size(); j++) {
            if (j == i) {
                this.items.get(j).setFlag(true);
            } else {
                this.items.get(j).setFlag(false);
            }
        }
        notifyDataSetChanged();
        MethodBeat.o(39176);
    }
}
