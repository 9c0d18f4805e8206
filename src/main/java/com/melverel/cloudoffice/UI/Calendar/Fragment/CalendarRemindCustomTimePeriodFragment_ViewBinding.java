package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * This binds the three time labels and gives each row a debounced click handler, so quick double
 * taps do not open two pickers.
 */
public class CalendarRemindCustomTimePeriodFragment_ViewBinding extends AbsCalendarFragment_ViewBinding {
    private CalendarRemindCustomTimePeriodFragment target;

    private View startTimeLayout;
    private View endTimeLayout;
    private View intervalTimeLayout;

    /**
     * Each required view must exist in the layout; a missing id fails here, at bind time, rather
     * than later.
     */
    @UiThread
    public CalendarRemindCustomTimePeriodFragment_ViewBinding(final CalendarRemindCustomTimePeriodFragment target, View source) {
        super(target, source);
        MethodBeat.i(44523);

        this.target = target;

        View view;
        target.mStartTimeTv = Utils.findRequiredViewAsType(source, R.id.calendar_remind_period_start_time, "field 'mStartTimeTv'", TextView.class);
        target.mEndTimeTv = Utils.findRequiredViewAsType(source, R.id.calendar_remind_period_end_time, "field 'mEndTimeTv'", TextView.class);
        target.mIntervalTimeTv = Utils.findRequiredViewAsType(source, R.id.calendar_remind_period_interval_time, "field 'mIntervalTimeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.calendar_remind_period_start_time_layout, "method 'onStartTimeClick'");
        startTimeLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(45176);
                target.onStartTimeClick();
                MethodBeat.o(45176);
            }
        });
        view = Utils.findRequiredView(source, R.id.calendar_remind_period_end_time_layout, "method 'onEndTimeClick'");
        endTimeLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(44722);
                target.onEndTimeClick();
                MethodBeat.o(44722);
            }
        });
        view = Utils.findRequiredView(source, R.id.calendar_remind_period_interval_time_layout, "method 'onIntervalTimeClick'");
        intervalTimeLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(45121);
                target.onIntervalTimeClick();
                MethodBeat.o(45121);
            }
        });

        MethodBeat.o(44523);
    }

    /**
     * A second unbind throws, because target has already been nulled. The layout listeners are
     * cleared so the views stop pointing to the fragment.
     */
    @Override
    public void unbind() {
        MethodBeat.i(44524);

        CalendarRemindCustomTimePeriodFragment target = this.target;
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(44524);
            throw e;
        }
        this.target = null;

        target.mStartTimeTv = null;
        target.mEndTimeTv = null;
        target.mIntervalTimeTv = null;

        // The click listeners are removed before the fields are nulled, because the layout fields
        // are still needed to reach the views.
        startTimeLayout.setOnClickListener(null);
        startTimeLayout = null;
        endTimeLayout.setOnClickListener(null);
        endTimeLayout = null;
        intervalTimeLayout.setOnClickListener(null);
        intervalTimeLayout = null;

        super.unbind();

        MethodBeat.o(44524);
    }
}
