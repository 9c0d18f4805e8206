package com.melverel.cloudoffice.UI.recruit.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobList;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 职能筛选Adapter
 */
public class RecruitSearchPositionGridAdapter extends RecyclerView.Adapter<RecruitSearchPositionGridAdapter.ViewHolder> {

    /**
     * Starts empty and holds the same JobItem objects that selection later mutates through
     * setChecked.
     */
    private List<JobList.JobItem> items;
    private OnItemClickListener listener;

    public RecruitSearchPositionGridAdapter() {
        MethodBeat.i(39407);
        items = new ArrayList<>();
        MethodBeat.o(39407);
    }

    @NonNull
    @Override
    public RecruitSearchPositionGridAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MethodBeat.i(39408);
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.aio, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        MethodBeat.o(39408);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecruitSearchPositionGridAdapter.ViewHolder viewHolder, int i) {
        MethodBeat.i(39409);
        JobList.JobItem jobItem = items.get(i);
        viewHolder.titleView.setText(jobItem.getJobName());
        viewHolder.setSelectedState(jobItem.isChecked());
        // The lambda keeps the position from bind time. This stays correct only because every
        // selection refreshes the whole list and rebinds each row.
        viewHolder.itemView.setOnClickListener(v -> onItemClicked(i, jobItem, v));
        MethodBeat.o(39409);
    }

    /**
     * Selection moves only when a listener is set. The listener is called before the checked flags
     * change, so inside the callback the list still shows the previous selection.
     */
    private void onItemClicked(int i, JobList.JobItem jobItem, View v) {
        MethodBeat.i(39414);
        if (listener != null) {
            listener.onItemClick(i, jobItem);
            selectPosition(i);
        }
        MethodBeat.o(39414);
    }

    /**
     * Single selection: only the given index ends up checked and every other item is cleared. A
     * position outside the list clears all items. The full refresh rebinds every row so each one
     * shows its new state.
     */
    private void selectPosition(int position) {
        MethodBeat.i(39410);
        for (int i = 0; i < items.size(); i++) {
            JobList.JobItem item = items.get(i);
            item.setChecked(i == position);
        }
        notifyDataSetChanged();
        MethodBeat.o(39410);
    }

    @Override
    public int getItemCount() {
        MethodBeat.i(39411);
        int size = items.size();
        MethodBeat.o(39411);
        return size;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            MethodBeat.i(39463);
            this.titleView = itemView.findViewById(R.id.tv);
            MethodBeat.o(39463);
        }

        public void setSelectedState(boolean state) {
            MethodBeat.i(39464);

            Context context = YYWCloudOfficeApplication.getInstance().getApplicationContext();

            // The background is replaced first, so the color set below applies to the new drawable
            // and not to a tinted one from an earlier bind.
            ThemeDrawableUtils.setViewBackground(titleView, context.getResources().getDrawable(state ?
                    R.drawable.o9 : R.drawable.o8));
            // This cast throws ClassCastException unless both background drawables inflate as
            // GradientDrawable.
            GradientDrawable background = (GradientDrawable) titleView.getBackground();
            background.setColor(state ? ThemeDrawableUtils.themePrimaryColor(context) : context.getResources().getColor(R.color.ug));
            ThemeDrawableUtils.setViewBackground(titleView, background);

            // The text color is chosen with the opposite test to the fill color, so selected text
            // uses the color the unselected fill uses.
            titleView.setTextColor(context.getResources().getColor(!state ? R.color.dc : R.color.ug));

            MethodBeat.o(39464);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int i, JobList.JobItem jobItem);
    }
}
