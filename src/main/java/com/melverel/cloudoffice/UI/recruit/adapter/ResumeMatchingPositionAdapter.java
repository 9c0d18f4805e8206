package com.melverel.cloudoffice.UI.recruit.adapter;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobCategoryModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Removable list of chosen positions. The delete listener is static, so every instance shares the
 * last one set.
 */
public class ResumeMatchingPositionAdapter extends RecyclerView.Adapter {
    private static OnDeleteClickListener deleteListener;
    private List<JobCategoryModel.JobCategoryItem> items = new ArrayList();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MethodBeat.i(39337);
        bindItem((ViewHolder) viewHolder, i);
        MethodBeat.o(39337);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        MethodBeat.i(39338);
        ViewHolder onCreateViewHolder = inflateViewHolder(viewGroup, i);
        MethodBeat.o(39338);
        return onCreateViewHolder;
    }

    public interface OnDeleteClickListener {
        void onDeletelick(int i);
    }

    /**
     * Returns the live internal list, creating it if absent, so callers' edits change what is
     * shown.
     */
    public List<JobCategoryModel.JobCategoryItem> getItems() {
        MethodBeat.i(39329);
        if (this.items == null) {
            this.items = new ArrayList();
        }
        List<JobCategoryModel.JobCategoryItem> list = this.items;
        MethodBeat.o(39329);
        return list;
    }

    public ViewHolder inflateViewHolder(ViewGroup viewGroup, int i) {
        MethodBeat.i(39330);
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ao0, viewGroup, false));
        MethodBeat.o(39330);
        return viewHolder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivDelete;
        private TextView tvPosition;

        public ViewHolder(View view) {
            super(view);
            MethodBeat.i(39376);
            this.tvPosition = (TextView) view.findViewById(R.id.tv_position);
            this.ivDelete = (ImageView) view.findViewById(R.id.position_delete);
            MethodBeat.o(39376);
        }
    }

    public ResumeMatchingPositionAdapter() {
        MethodBeat.i(39328);
        MethodBeat.o(39328);
    }

    /**
     * Returns null rather than throwing for an index outside the list.
     */
    public JobCategoryModel.JobCategoryItem getItem(int i) {
        MethodBeat.i(39331);
        if (i < 0 || i >= this.items.size()) {
            MethodBeat.o(39331);
            return null;
        }
        JobCategoryModel.JobCategoryItem jobCategoryItem = this.items.get(i);
        MethodBeat.o(39331);
        return jobCategoryItem;
    }

    public void addItem(JobCategoryModel.JobCategoryItem jobCategoryItem) {
        MethodBeat.i(39332);
        this.items.add(jobCategoryItem);
        notifyDataSetChanged();
        MethodBeat.o(39332);
    }

    /**
     * Unlike getItem, an out-of-range index throws here.
     */
    public JobCategoryModel.JobCategoryItem removeItem(int i) {
        MethodBeat.i(39333);
        JobCategoryModel.JobCategoryItem remove = this.items.remove(i);
        notifyDataSetChanged();
        MethodBeat.o(39333);
        return remove;
    }

    private static boolean matchesKey(String str, JobCategoryModel.JobCategoryItem jobCategoryItem) {
        MethodBeat.i(39340);
        boolean equals = jobCategoryItem.getKey().equals(str);
        MethodBeat.o(39340);
        return equals;
    }

    /**
     * Despite the name, items are matched by key; every item with that key is removed. An item
     * with a null key throws during the match.
     */
    public void removeByName(String str) {
        MethodBeat.i(39334);
        this.items.removeAll(Stream.of(this.items).filter((Predicate<JobCategoryModel.JobCategoryItem>) jobCategoryItem -> {
            return matchesKey(str, jobCategoryItem);
        }).collect(Collectors.toList()));
        notifyDataSetChanged();
        MethodBeat.o(39334);
    }

    public void bindItem(ViewHolder viewHolder, int i) {
        MethodBeat.i(39335);
        viewHolder.tvPosition.setText(this.items.get(i).getName());
        // The index passed to the listener is the one captured at bind; every change here redraws
        // all rows, so it stays current.
        viewHolder.ivDelete.setOnClickListener(view -> onDeleteClicked(i, view));
        MethodBeat.o(39335);
    }

    private static void onDeleteClicked(int i, View view) {
        MethodBeat.i(39339);
        if (deleteListener != null) {
            deleteListener.onDeletelick(i);
        }
        MethodBeat.o(39339);
    }

    @Override
    public int getItemCount() {
        MethodBeat.i(39336);
        int size = this.items.size();
        MethodBeat.o(39336);
        return size;
    }

    /**
     * Stored in a static field, so setting it on one adapter replaces it for all instances.
     */
    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        deleteListener = onDeleteClickListener;
    }

    public void setDeleteListener(OnDeleteClickListener onDeleteClickListener) {
        setOnDeleteClickListener(onDeleteClickListener);
    }

    public void setOnItemRemoveListener(OnDeleteClickListener onDeleteClickListener) {
        setOnDeleteClickListener(onDeleteClickListener);
    }
}
