package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.MaterialCalendarView;
import com.melverel.cloudoffice.R;

/**
 * Adds the required calendar view binding on top of the loading view binding of its parent.
 */
public class AbsCalendarMonthFragment_ViewBinding extends AbsCalendarFragment_ViewBinding {
    private AbsCalendarMonthFragment target;

    @UiThread
    public AbsCalendarMonthFragment_ViewBinding(AbsCalendarMonthFragment target, View source) {
        super(target, source);
        MethodBeat.i(45035);
        this.target = target;

        // Required, so a layout without R.id.calendar_view fails at bind time.
        target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'mCalendarView'", MaterialCalendarView.class);
        MethodBeat.o(45035);
    }

    @Override
    public void unbind() {
        MethodBeat.i(45036);
        AbsCalendarMonthFragment target = this.target;
        // Throws on a second unbind; the parent's own check runs only after this one passes.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(45036);
            throw exception;
        }
        this.target = null;

        // After this, posted tasks see a null mCalendarView and return early.
        target.mCalendarView = null;

        super.unbind();
        MethodBeat.o(45036);
    }
}
