package com.melverel.cloudoffice.UI.recruit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.StatusItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 状态筛选Adapter
 */
public class RecruitSearchStateGridAdapter extends RecyclerView.Adapter<RecruitSearchStateGridAdapter.ViewHolder> {

    private List<StatusItem> items;
    private OnItemClickListener listener;
    private Context context;

    /**
     * Copies the caller's list into a new list, so later adds or removals on it are not seen here.
     * The StatusItem objects are shared, though, and setFlag changes them for the caller too. A
     * null list throws in addAll.
     */
    public RecruitSearchStateGridAdapter(List<StatusItem> stateGrid, Context context) {
        MethodBeat.i(39386);
        items = new ArrayList<>();
        items.addAll(stateGrid);
        this.context = context;
        MethodBeat.o(39386);
    }

    @NonNull
    @Override
    public RecruitSearchStateGridAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MethodBeat.i(39387);
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.aip, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        MethodBeat.o(39387);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecruitSearchStateGridAdapter.ViewHolder viewHolder, int i) {
        MethodBeat.i(39388);
        StatusItem statusItem = items.get(i);
        viewHolder.titleView.setText(statusItem.getName());
        // Selection is shown by text color plus the check icon. Both are set on every bind because
        // recycled holders keep the last row's state.
        viewHolder.updateState(statusItem.getFlag(), context);
        viewHolder.itemView.setOnClickListener(v -> onItemClicked(i, statusItem, v));
        MethodBeat.o(39388);
    }

    /**
     * Selection changes only when a listener has been set. The callback runs before the flags are
     * updated.
     */
    private void onItemClicked(int i, StatusItem statusItem, View v) {
        MethodBeat.i(39393);
        if (listener != null) {
            listener.onItemClick(i, statusItem);
            selectPosition(i);
        }
        MethodBeat.o(39393);
    }

    /**
     * Leaves exactly one flag true, or none if the position is out of range. The full refresh also
     * updates the previously selected row.
     */
    private void selectPosition(int position) {
        MethodBeat.i(39389);
        for (int i = 0; i < items.size(); i++) {
            StatusItem item = items.get(i);
            item.setFlag(i == position);
        }
        notifyDataSetChanged();
        MethodBeat.o(39389);
    }

    @Override
    public int getItemCount() {
        MethodBeat.i(39390);
        int size = items.size();
        MethodBeat.o(39390);
        return size;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        ImageView iconView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            MethodBeat.i(39439);
            this.titleView = itemView.findViewById(R.id.tv);
            this.iconView = itemView.findViewById(R.id.iv_image_select);
            MethodBeat.o(39439);
        }

        public void updateState(boolean isSelect, Context context) {
            MethodBeat.i(39440);
            titleView.setTextColor(context.getResources().getColor(isSelect ? R.color.ds : R.color.cz));
            if (isSelect) {
                iconView.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so row width does not shift
                // as the selection changes.
                iconView.setVisibility(View.INVISIBLE);
            }
            MethodBeat.o(39440);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, StatusItem statusItem);
    }
}
