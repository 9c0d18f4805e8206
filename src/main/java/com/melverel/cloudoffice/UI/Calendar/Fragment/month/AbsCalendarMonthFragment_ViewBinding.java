package com.melverel.cloudoffice.UI.Calendar.Fragment.month;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.month.MaterialCalendarView;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Fragment.AbsCalendarFragment_ViewBinding;

/**
 * Binds the calendar view for every subclass of the month fragment.
 */
public class AbsCalendarMonthFragment_ViewBinding extends AbsCalendarFragment_ViewBinding {
    private AbsCalendarMonthFragment target;

    @UiThread
    public AbsCalendarMonthFragment_ViewBinding(AbsCalendarMonthFragment target, View source) {
        super(target, source);
        MethodBeat.i(43935);
        this.target = target;
        target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'mCalendarView'", MaterialCalendarView.class);
        MethodBeat.o(43935);
    }

    @Override
    public void unbind() {
        MethodBeat.i(43936);
        AbsCalendarMonthFragment target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(43936);
            throw illegalStateException;
        } else {
            // The calendar view is released before the parent unbinds, so the fragment drops the
            // view after this call.
            this.target = null;
            target.mCalendarView = null;
            super.unbind();
            MethodBeat.o(43936);
        }
    }
}
