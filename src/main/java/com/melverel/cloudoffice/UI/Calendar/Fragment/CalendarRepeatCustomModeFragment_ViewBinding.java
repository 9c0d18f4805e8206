package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the RecyclerView of CalendarRepeatCustomModeFragment; unbind() clears it and may run only
 * once.
 */
public class CalendarRepeatCustomModeFragment_ViewBinding extends AbsCalendarFragment_ViewBinding {

    private CalendarRepeatCustomModeFragment target;

    @UiThread
    public CalendarRepeatCustomModeFragment_ViewBinding(CalendarRepeatCustomModeFragment calendarRepeatCustomModeFragment, View view) {
        super(calendarRepeatCustomModeFragment, view);
        MethodBeat.i(45209);
        this.target = calendarRepeatCustomModeFragment;
        calendarRepeatCustomModeFragment.calendarRecyclerView = Utils.findRequiredViewAsType(view, R.id.calendar_repeat_custom_mode_rv, "field 'calendarRecyclerView'", RecyclerView.class);
        MethodBeat.o(45209);
    }

    @Override
    public void unbind() {
        MethodBeat.i(45210);
        CalendarRepeatCustomModeFragment calendarRepeatCustomModeFragment = this.target;
        // A second unbind() throws instead of clearing the bindings again.
        if (calendarRepeatCustomModeFragment == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(45210);
            throw illegalStateException;
        }
        this.target = null;
        calendarRepeatCustomModeFragment.calendarRecyclerView = null;
        super.unbind();
        MethodBeat.o(45210);
    }
}
