package com.melverel.cloudoffice.UI.Calendar.Fragment.meeting;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.meeting.MeetingUseDayView;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Fragment.AbsCalendarFragment_ViewBinding;

/**
 * Binds the single day view to the fragment and releases it again on unbind.
 */
public class CalendarMeetingUseFragment2_ViewBinding extends AbsCalendarFragment_ViewBinding {
    private CalendarMeetingUseFragment2 fragment;

    @UiThread
    public CalendarMeetingUseFragment2_ViewBinding(CalendarMeetingUseFragment2 target, View source) {
        super(target, source);
        MethodBeat.i(44804);

        this.fragment = target;

        target.meetingUseDayView = Utils.findRequiredViewAsType(source, R.id.meeting_view, "field 'meetingUseDayView'", MeetingUseDayView.class);
        MethodBeat.o(44804);
    }

    @Override
    public void unbind() {
        MethodBeat.i(44805);
        CalendarMeetingUseFragment2 target = this.fragment;
        // Unbinding twice throws, because the fragment reference is cleared on the first call.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(44805);
            throw illegalStateException;
        } else {
            this.fragment = null;
            // The view is nulled before the parent unbind, which is why the fragment checks for
            // null before using it.
            target.meetingUseDayView = null;
            super.unbind();
            MethodBeat.o(44805);
        }
    }
}
