package com.melverel.cloudoffice.UI.Calendar.Fragment;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarEvent3;
import com.melverel.cloudoffice.View.autolabel.AutoLabelUI;

public class CalendarDetailRefuseListFragment extends AbsCalendarContactListFragment {

    @Override
    protected void fillLabels(AutoLabelUI labelUI, CalendarEvent3 event) {
        MethodBeat.i(44125);
        if (event == null) {
            MethodBeat.o(44125);
            return;
        }

        labelUI.setLabelBackground(R.drawable.py);
        labelUI.setTextColor(R.color.bx);
        for (CalendarEvent3.CalendarUser user : event.getRefuseUsers()) {
            if (user == null) continue;
            labelUI.addLabel(user.userName);
        }
        MethodBeat.o(44125);
    }
}
