package com.melverel.cloudoffice.UI.Calendar.Fragment;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarEvent3;
import com.melverel.cloudoffice.View.autolabel.AutoLabelUI;

public class CalendarDetailFollowListFragment extends AbsCalendarContactListFragment {

    @Override
    protected void fillLabels(final AutoLabelUI labelUI, final CalendarEvent3 event) {
        MethodBeat.i(44639);
        if (event == null) {
            MethodBeat.o(44639);
            return;
        }

        labelUI.setLabelBackground(R.drawable.py);
        labelUI.setTextColor(R.color.bx);
        for (CalendarEvent3.CalendarUser user: event.getFollowUsers()) {
            if (user == null) continue;
            labelUI.addLabel(user.userName);
        }
        for (CalendarEvent3.CalendarUser user: event.getFollowCates()) {
            if (user == null) continue;
            labelUI.addLabel(user.cateName);
        }
        MethodBeat.o(44639);
    }
}
