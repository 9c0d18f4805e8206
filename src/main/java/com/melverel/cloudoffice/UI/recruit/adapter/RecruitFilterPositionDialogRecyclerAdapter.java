package com.melverel.cloudoffice.UI.recruit.adapter;

import com.annimon.stream.Optional;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobList;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Adapter for the position filter dialog. A row's group value is its view type: 0 is a header row,
 * anything else is a selectable job row.
 */
public class RecruitFilterPositionDialogRecyclerAdapter extends RecyclerView.Adapter<RecruitFilterPositionDialogRecyclerAdapter.ViewHolder> {

    private List<JobList.JobItem> items;
    private OnPositionClickListener listener;

    public RecruitFilterPositionDialogRecyclerAdapter() {
        MethodBeat.i(39594);
        items = new ArrayList<>();
        MethodBeat.o(39594);
    }

    public void setListener(OnPositionClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces all rows. A null list throws from addAll.
     */
    public void replaceItems(List<JobList.JobItem> salaryList) {
        MethodBeat.i(39595);
        items.clear();
        items.addAll(salaryList);
        notifyDataSetChanged();
        MethodBeat.o(39595);
    }

    @Override
    public int getItemViewType(int position) {
        MethodBeat.i(39596);
        int viewType = items.get(position).getGroup();
        MethodBeat.o(39596);
        return viewType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MethodBeat.i(39603);
        ViewHolder holder = inflateViewHolder(parent, viewType);
        MethodBeat.o(39603);
        return holder;
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        MethodBeat.i(39597);
        ViewHolder holder;
        // Group 0 uses the header layout. Every other group value shares the item layout.
        if (viewType == 0) {
            View parentView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.aih, parent, false);
            holder = new ViewHolder(parentView);
            MethodBeat.o(39597);
            return holder;
        }
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ail, parent, false);
        holder = new ViewHolder(itemView);
        MethodBeat.o(39597);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MethodBeat.i(39602);
        bindItem(holder, position);
        MethodBeat.o(39602);
    }

    public void bindItem(ViewHolder holder, int position) {
        MethodBeat.i(39598);

        // Header rows receive no text or listener.
        if (getItemViewType(position) == 0) {
            MethodBeat.o(39598);
            return;
        }

        final JobList.JobItem item = items.get(position);

        holder.tvPosition.setText(item.getJobName());
        // The adapter position is stored as the view tag, so click handlers can read it back.
        holder.tvPosition.setTag(position);
        setSelectedStyle(holder.tvPosition, item.isChecked(), holder.iv_image_select);

        // A click stream is attached only when a listener exists at bind time. A listener set
        // later applies only after a rebind.
        Optional.ofNullable(listener).ifPresent(onPositionClickListener ->
                        bindClick(holder, position, item, onPositionClickListener)
        );

        MethodBeat.o(39598);
    }

    private static void bindClick(ViewHolder holder, int position,
                                  JobList.JobItem item,
                                  OnPositionClickListener onPositionClickListener) {
        MethodBeat.i(39604);
        // Throttled to 800 ms, so a fast double tap sends a single onClick.
        RxView.clicks(holder.itemView)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe((Void aVoid) -> notifyClick(onPositionClickListener, holder, position, item, aVoid));
        MethodBeat.o(39604);
    }

    private static void notifyClick(OnPositionClickListener listener,
                                    ViewHolder holder, int position,
                                    JobList.JobItem item, Void aVoid) {
        MethodBeat.i(39605);
        listener.onClick(holder.itemView, position, item);
        MethodBeat.o(39605);
    }

    public void setSelectedStyle(TextView tv, boolean selected, ImageView iv_image_select) {
        MethodBeat.i(39599);
        if (selected) {
            tv.setTextColor(tv.getContext().getResources().getColor(com.melverel.cloudoffice.R.color.ds));
            iv_image_select.setVisibility(View.VISIBLE);
        } else {
            tv.setTextColor(tv.getContext().getResources().getColor(com.melverel.cloudoffice.R.color.cz));
            iv_image_select.setVisibility(View.INVISIBLE);

        }
        MethodBeat.o(39599);
    }

    @Override
    public int getItemCount() {
        MethodBeat.i(39600);
        int count = items.size();
        MethodBeat.o(39600);
        return count;
    }

    /**
     * Despite the name, the argument is compared to jobId, not to a row index. For example
     * selectPosition(42) checks only the items whose jobId is 42.
     */
    public void selectPosition(int position) {
        MethodBeat.i(39601);
        if (!(items == null || items.size() <= 0)) {
            for (int i = 0; i < items.size(); i++) {
                items.get(i).setChecked(position == items.get(i).getJobId());
                // notifyDataSetChanged runs once per item inside the loop, so n items trigger n
                // full refreshes.
                notifyDataSetChanged();
            }
        }
        MethodBeat.o(39601);
    }

    public interface OnPositionClickListener {
        void onClick(View view, int position, JobList.JobItem item);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_position)
        TextView tvPosition;
        @BindView(R.id.iv_image_select)
        ImageView iv_image_select;

        public ViewHolder(View itemView) {
            super(itemView);
            MethodBeat.i(39371);
            ButterKnife.bind(this, itemView);
            MethodBeat.o(39371);
        }

    }
}
