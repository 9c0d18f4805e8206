package com.melverel.cloudoffice.UI.Calendar.Fragment;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarEvent3;
import com.melverel.cloudoffice.View.autolabel.AutoLabelUI;

public class CalendarDetailActionListFragment extends AbsCalendarContactListFragment {
    /**
     * Shows the action users as labels; a null event leaves the labels empty and null users are
     * skipped.
     */
    @Override
    protected void fillLabels(AutoLabelUI labelUI, CalendarEvent3 event) {
        MethodBeat.i(44889);
        if (event == null) {
            MethodBeat.o(44889);
            return;
        }

        labelUI.setLabelBackground(R.drawable.pz);
        labelUI.setTextColor(R.color.ug);

        for (CalendarEvent3.CalendarUser user: event.getActionUsers()) {
            if (user == null) continue;
            labelUI.addLabel(user.userName);
        }
        MethodBeat.o(44889);
    }
}
