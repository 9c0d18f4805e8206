package com.melverel.cloudoffice.UI.Calendar.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Widget.CommonTypeViewHolder;
import com.melverel.cloudoffice.UI.Calendar.model.ScheduleTypeList.ScheduleType;

import java.util.List;
import java.util.Set;

/**
 * Grid of schedule types where selected ids show as selected; clicks are only passed on to the
 * listener, and this class never changes the selection.
 */
public class CalendarCommonTypeAdapter extends RecyclerView.Adapter {
    private List<ScheduleType> items;
    private LayoutInflater inflater;
    private Set<String> selectedIds;
    private OnItemClickListener clickListener;

    public interface OnItemClickListener {
        void onClick(RecyclerView.ViewHolder holder, ScheduleType item, int position);
    }

    public CalendarCommonTypeAdapter(Context context, List<ScheduleType> items, Set<String> selectedIds, OnItemClickListener clickListener) {
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.selectedIds = selectedIds;
        this.clickListener = clickListener;
    }

    public static class ViewHolder extends CommonTypeViewHolder {
        public ViewHolder(View itemView, int pos) {
            super(itemView, pos);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MethodBeat.i(43642);
        bindItem((ViewHolder) holder, position);
        MethodBeat.o(43642);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MethodBeat.i(43643);
        ViewHolder holder = buildViewHolder(parent, viewType);
        MethodBeat.o(43643);
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        MethodBeat.i(43638);
        // Constant-first equals, so a null id gives type 0 rather than a crash.
        int isAll = "-1".equals(items.get(position).id) ? 1 : 0;
        MethodBeat.o(43638);
        return isAll;
    }

    public ViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        MethodBeat.i(43639);
        View v = inflater.inflate(R.layout.layout_calendar_common_type_item, parent, false);
        ViewHolder holder = new ViewHolder(v, viewType);
        MethodBeat.o(43639);
        return holder;
    }

    public void bindItem(ViewHolder holder, int position) {
        MethodBeat.i(43640);
        final ScheduleType item = items.get(position);
        holder.textView.setText(item.name);
        holder.textView.setSelected(selectedIds.contains(item.id));
        // The lambda captures the bound position, so it goes stale if items shift without a
        // rebind.
        holder.textView.setOnClickListener(v -> onItemClicked(holder, item, position, v));
        MethodBeat.o(43640);
    }

    private void onItemClicked(ViewHolder holder, ScheduleType item, int position, View v) {
        MethodBeat.i(43644);
        if (clickListener != null) {
            clickListener.onClick(holder, item, position);
        }
        MethodBeat.o(43644);
    }

    @Override
    public int getItemCount() {
        MethodBeat.i(43641);
        int size = items.size();
        MethodBeat.o(43641);
        return size;
    }
}
