package com.melverel.cloudoffice.UI.Calendar.Fragment;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarEvent3;
import com.melverel.cloudoffice.UI.Calendar.model.EventFormBuilder;
import com.melverel.cloudoffice.UI.Calendar.model.ScheduleTypeList;
import com.melverel.cloudoffice.View.autolabel.AutoLabelUI;

public class CalendarDetailRemindListFragment extends AbsCalendarContactListFragment {

    @Override
    protected void fillLabels(AutoLabelUI labelUI, CalendarEvent3 event) {
        MethodBeat.i(44947);
        if (event == null) {
            MethodBeat.o(44947);
            return;
        }

        labelUI.setLabelBackground(R.drawable.py);
        labelUI.setTextColor(R.color.bx);
        // The layout is switched between adds: the remind label uses one layout and the type
        // labels after it use another.
        labelUI.setLabelLayout(R.layout.a7m);
        // The remind label always comes first, before the types.
        labelUI.addLabel(EventFormBuilder.getRemindLabel(event.remindType));

        labelUI.setLabelLayout(R.layout.a7l);
        for (ScheduleTypeList.ScheduleType type : event.getTypes()) {
            labelUI.addLabel(type.name);
        }
        MethodBeat.o(44947);
    }
}
