package com.melverel.cloudoffice.UI.Calendar.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.model.ScheduleTypeList;
import com.melverel.cloudoffice.UI.Calendar.model.ScheduleTypeList.ScheduleType;
import com.melverel.cloudoffice.View.ThemeCheckView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Checkable list of schedule types; the checked state is kept by id in checkedIds, not by
 * position.
 */
public class CalendarCommonTypeListAdapter extends RecyclerView.Adapter {
    private List<ScheduleType> items;
    private LayoutInflater inflater;
    private Context context;
    private Set<String> checkedIds;
    private CalendarCommonTypeAdapter.OnItemClickListener itemClickListener;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ThemeCheckView checkBox;
        TextView titleView;
        View rootView;

        public ViewHolder(View itemView) {
            super(itemView);
            MethodBeat.i(43799);
            rootView = itemView;
            titleView = itemView.findViewById(R.id.text);
            checkBox = itemView.findViewById(R.id.check_box);
            MethodBeat.o(43799);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MethodBeat.i(43838);
        bindItem((ViewHolder) holder, position);
        MethodBeat.o(43838);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MethodBeat.i(43839);
        ViewHolder holder = buildViewHolder(parent, viewType);
        MethodBeat.o(43839);
        return holder;
    }

    public CalendarCommonTypeListAdapter(Context context) {
        MethodBeat.i(43829);
        this.context = context;
        inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
        checkedIds = new HashSet<>();
        MethodBeat.o(43829);
    }

    public void setItemClickListener(CalendarCommonTypeAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * A null argument leaves the current items unchanged; an empty list clears them.
     */
    public void setItems(List<ScheduleType> data) {
        MethodBeat.i(43830);
        if (data != null) {
            items.clear();
            items.addAll(data);
            notifyDataSetChanged();
        }
        MethodBeat.o(43830);
    }

    /**
     * Adds to the ids already checked without clearing them first; use selectItem to replace the
     * set.
     */
    public void setCheckedItems(List<ScheduleType> data) {
        MethodBeat.i(43831);
        if (data != null) {
            for (ScheduleType item : data) {
                checkedIds.add(item.id);
            }
            notifyDataSetChanged();
        }
        MethodBeat.o(43831);
    }

    /**
     * Returns checked items in list order; a checked id that is not in items is left out.
     */
    public ScheduleTypeList getSelectedItems() {
        MethodBeat.i(43832);
        ScheduleTypeList list = new ScheduleTypeList();
        for (ScheduleType item : items) {
            if (checkedIds.contains(item.id)) {
                list.getTypes().add(item);
            }
        }
        MethodBeat.o(43832);
        return list;
    }

    /**
     * Updates only the given holder's box and does not call notify; the id set stays the source of
     * truth for rebinds.
     */
    public void toggleItem(ViewHolder holder, ScheduleType item) {
        MethodBeat.i(43833);
        if (item == null) {
            MethodBeat.o(43833);
            return;
        }
        String id = item.id;
        if (checkedIds.contains(id)) {
            checkedIds.remove(id);
        } else {
            checkedIds.add(id);
        }
        holder.checkBox.setChecked(checkedIds.contains(id));
        MethodBeat.o(43833);
    }

    /**
     * Single-select: afterwards only this item is checked. The item must not be null.
     */
    public void selectItem(ScheduleType item) {
        MethodBeat.i(43834);
        checkedIds.clear();
        checkedIds.add(item.id);
        notifyDataSetChanged();
        MethodBeat.o(43834);
    }

    public ViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        MethodBeat.i(43835);
        View v = inflater.inflate(R.layout.layout_calendar_common_type_list_item, parent, false);
        ViewHolder holder = new ViewHolder(v);
        MethodBeat.o(43835);
        return holder;
    }

    public void bindItem(ViewHolder holder, int position) {
        MethodBeat.i(43836);
        final ScheduleType item = items.get(position);
        holder.titleView.setText(item.name);
        holder.checkBox.setChecked(checkedIds.contains(item.id));
        holder.rootView.setOnClickListener(v -> onItemClicked(holder, item, position, v));
        MethodBeat.o(43836);
    }

    private void onItemClicked(ViewHolder holder, ScheduleType item, int position, View v) {
        MethodBeat.i(43840);
        if (itemClickListener != null) {
            itemClickListener.onClick(holder, item, position);
        }
        MethodBeat.o(43840);
    }

    @Override
    public int getItemCount() {
        MethodBeat.i(43837);
        int size = items.size();
        MethodBeat.o(43837);
        return size;
    }

}
