package com.melverel.cloudoffice.UI.Attend.Fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Attend.view.calendar.MaterialCalendarView;

/**
 * Binds and clears the calendar view for AttendByMonthDetailCalendarFragment.
 */
public class AttendByMonthDetailCalendarFragment_ViewBinding extends AttendBaseFragment_ViewBinding {

    private AttendByMonthDetailCalendarFragment target;

    @UiThread
    public AttendByMonthDetailCalendarFragment_ViewBinding(AttendByMonthDetailCalendarFragment target, View source) {
        super(target, source);
        MethodBeat.i(69922);
        this.target = target;

        // Throws if the layout has no attend_calendar_view, or if that view is not a
        // MaterialCalendarView.
        target.widget = Utils.findRequiredViewAsType(source, R.id.attend_calendar_view, "field 'widget'", MaterialCalendarView.class);
        MethodBeat.o(69922);
    }

    @Override
    public void unbind() {
        MethodBeat.i(69923);
        AttendByMonthDetailCalendarFragment target = this.target;
        // A second unbind call throws an exception rather than doing nothing.
        if (target == null) {
            MethodBeat.o(69923);
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so a re-entrant call also hits the guard above.
        this.target = null;

        target.widget = null;

        super.unbind();
        MethodBeat.o(69923);
    }
}
