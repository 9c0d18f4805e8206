package com.melverel.cloudoffice.UI.Calendar.Fragment.meeting;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.week.WeekInfoBarView;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Fragment.AbsCalendarFragment_ViewBinding;

/**
 * Binds the week bar on top of the bindings made by the parent class.
 */
public class CalendarMeetingWeekDayFragment_ViewBinding extends AbsCalendarFragment_ViewBinding {
    private CalendarMeetingWeekDayFragment target;

    @UiThread
    public CalendarMeetingWeekDayFragment_ViewBinding(CalendarMeetingWeekDayFragment target, View source) {
        super(target, source);
        MethodBeat.i(44843);
        this.target = target;
        target.mTopWeekLayout = Utils.findRequiredViewAsType(source, R.id.top_week_bar, "field 'mTopWeekLayout'", WeekInfoBarView.class);
        MethodBeat.o(44843);
    }

    /**
     * A second unbind throws, because target is cleared on the first call.
     */
    @Override
    public void unbind() {
        MethodBeat.i(44844);
        CalendarMeetingWeekDayFragment target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(44844);
            throw illegalStateException;
        } else {
            // The field is nulled before the parent unbinds, so the fragment no longer holds the
            // view after this call.
            this.target = null;
            target.mTopWeekLayout = null;
            super.unbind();
            MethodBeat.o(44844);
        }
    }
}
