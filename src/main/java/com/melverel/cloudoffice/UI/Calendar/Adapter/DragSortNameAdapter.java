package com.melverel.cloudoffice.UI.Calendar.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Calendar.model.ScheduleTypeList;
import com.melverel.cloudoffice.View.dragsortlist.DragSortAdapter;

import java.util.List;

/**
 * Drag-sort adapter whose displayed name is the schedule type's name.
 */
public class DragSortNameAdapter extends DragSortAdapter<ScheduleTypeList.ScheduleType> {

    public DragSortNameAdapter(Context context) {
        super(context);
    }


    @Override
    public String getTitle(int position) {
        MethodBeat.i(43629);
        String name = getItem(position).name;
        MethodBeat.o(43629);
        return name;
    }

    /**
     * Returns the backing list itself, so changes to it change the adapter's data.
     */
    public List<ScheduleTypeList.ScheduleType> getItems(){
        return items;
    }

    private ItemEditListener editListener;

    /**
     * With a listener set every row shows its edit button, which reports the row's position.
     */
    public void setEditListener(ItemEditListener editListener) {
        this.editListener = editListener;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        View row = super.getView(position, view, viewGroup);
        ViewHolder holder = (ViewHolder) row.getTag();
        if (editListener != null) {
            holder.getEditButton().setVisibility(View.VISIBLE);
            holder.getEditButton().setOnClickListener(v -> editListener.onEdit(position));
        } else {
            holder.getEditButton().setVisibility(View.GONE);
        }
        return row;
    }

    public interface ItemEditListener {
        void onEdit(int position);
    }
}
