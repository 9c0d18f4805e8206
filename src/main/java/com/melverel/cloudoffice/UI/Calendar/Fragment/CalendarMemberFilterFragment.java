package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Task.Fragment.TaskCategoryLayoutFragment;
import com.melverel.cloudoffice.UI.Task.Model.TaskCategoryModel;

public class CalendarMemberFilterFragment extends TaskCategoryLayoutFragment  {

    /**
     * Builds a filter preset to the current month, with the range computed once at creation time.
     */
    public static CalendarMemberFilterFragment newInstance(String gid, String userId){
            MethodBeat.i(44479);
            TaskCategoryModel model = new TaskCategoryModel();
            // The start and end strings are read only after this call fills them in.
            model.timeModel.fillCurrentMonth();
            CalendarMemberFilterFragment memberFilterFragment = new CalendarMemberFilterFragment();
            Bundle bundle = new Bundle();
            bundle.putString("gid", gid);
            bundle.putString("userId", userId);
            // "thisMonth" has to describe the same range as t_start and t_end below.
            bundle.putString("t_type", "thisMonth");
            bundle.putString("t_start", model.timeModel.startTime);
            bundle.putString("t_end", model.timeModel.endTime);

            memberFilterFragment.setArguments(bundle);
       MethodBeat.o(44479);
        return  memberFilterFragment;
    }
}
