package com.melverel.cloudoffice.UI.Calendar.Adapter;

import android.content.Context;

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
    public String getName(int position) {
        MethodBeat.i(43629);
        String name = ((ScheduleTypeList.ScheduleType) getItem(position)).name;
        MethodBeat.o(43629);
        return name;
    }

    /**
     * Returns the backing list itself, so changes to it change the adapter's data.
     */
    public List<ScheduleTypeList.ScheduleType> getItems(){
        return items;
    }
}
