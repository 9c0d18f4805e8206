package com.melverel.cloudoffice.UI.Calendar.Fragment.meeting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.meeting.MeetingUseRectView;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Fragment.AbsCalendarFragment_ViewBinding;

/**
 * Binds three parallel rows of title, title line, meeting view and view line. Each array is
 * indexed 0 to 2 by row.
 */
public class CalendarMeetingUseFragment_ViewBinding extends AbsCalendarFragment_ViewBinding {
    private CalendarMeetingUseFragment fragment;

    @UiThread
    public CalendarMeetingUseFragment_ViewBinding(CalendarMeetingUseFragment target, View source) {
        super(target, source);
        MethodBeat.i(44862);

        this.fragment = target;

        // Every view is looked up as required, so a missing id throws while binding rather than
        // leaving a null slot in the array.
        target.meetingTitles = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.meeting1, "field 'meetingTitles'", TextView.class), Utils.findRequiredViewAsType(source, R.id.meeting2, "field 'meetingTitles'", TextView.class), Utils.findRequiredViewAsType(source, R.id.meeting3, "field 'meetingTitles'", TextView.class));
        // The third title line is looked up under meeting_line3, its own separator id.
        target.meetingTitleLines = Utils.arrayFilteringNull(Utils.findRequiredView(source, R.id.meeting_line1, "field 'meetingTitleLines'"), Utils.findRequiredView(source, R.id.meeting_line2, "field 'meetingTitleLines'"), Utils.findRequiredView(source, R.id.meeting_line3, "field 'meetingTitleLines'"));
        target.meetingViews = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.meeting_view1, "field 'meetingViews'", MeetingUseRectView.class), Utils.findRequiredViewAsType(source, R.id.meeting_view2, "field 'meetingViews'", MeetingUseRectView.class), Utils.findRequiredViewAsType(source, R.id.meeting_view3, "field 'meetingViews'", MeetingUseRectView.class));
        target.meetingViewLines = Utils.arrayFilteringNull(Utils.findRequiredView(source, R.id.meeting_view_line1, "field 'meetingViewLines'"), Utils.findRequiredView(source, R.id.meeting_view_line2, "field 'meetingViewLines'"), Utils.findRequiredView(source, R.id.meeting_view_line3, "field 'meetingViewLines'"));
        MethodBeat.o(44862);
    }

    @Override
    public void unbind() {
        MethodBeat.i(44863);
        CalendarMeetingUseFragment target = this.fragment;
        // A second unbind throws, because the first call clears the fragment reference.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(44863);
            throw illegalStateException;
        } else {
            this.fragment = null;
            target.meetingTitles = null;
            target.meetingTitleLines = null;
            target.meetingViews = null;
            target.meetingViewLines = null;
            super.unbind();
            MethodBeat.o(44863);
        }
    }
}
