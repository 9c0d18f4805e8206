package com.melverel.cloudoffice.UI.clock_in.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.month_dialog.DialogMaterialCalendarView;
import com.melverel.calendar.library.week.WeekInfoBarView;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * 考勤日历
 *
 */
public class ClockInMonthPagerFragment_ViewBinding extends BaseFragment_ViewBinding {
    private ClockInMonthPagerFragment target;

    @UiThread
    public ClockInMonthPagerFragment_ViewBinding(ClockInMonthPagerFragment target, View source) {
        super(target, source);
        MethodBeat.i(84600);

        this.target = target;

        target.week_info_bar = Utils.findRequiredViewAsType(source, R.id.week_info_bar, "field 'week_info_bar'", WeekInfoBarView.class);
        target.calendar_view = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendar_view'", DialogMaterialCalendarView.class);

        MethodBeat.o(84600);

    }

    @Override
    public void unbind() {
        MethodBeat.i(84601);

        ClockInMonthPagerFragment target = this.target;
        if (target == null) {
            // Ends the trace mark before throwing so enter and exit stay paired.
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(84601);
            throw e;
        }
        // Cleared before the fields, so a second unbind hits the exception above.
        this.target = null;

        target.week_info_bar = null;
        target.calendar_view = null;

        super.unbind();

        MethodBeat.o(84601);

    }
}
