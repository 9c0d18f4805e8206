package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.view.CalendarScrollView;
import com.melverel.cloudoffice.View.FloatingActionButton;

public class AbsCalendarShowFragment_ViewBinding extends AbsCalendarFragment_ViewBinding {
    private AbsCalendarShowFragment target;

    private View fabView;

    @UiThread
    public AbsCalendarShowFragment_ViewBinding(AbsCalendarShowFragment target, View source) {
        super(target, source);
        MethodBeat.i(44128);
        this.target = target;

        target.rootLayout = Utils.findRequiredView(source, R.id.calendar_mode_day_view, "field 'rootLayout'");
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", CalendarScrollView.class);
        target.onDayFrameLayout = Utils.findRequiredViewAsType(source, R.id.fragment_calendar_one_day_container, "field 'onDayFrameLayout'", FrameLayout.class);
        target.monthFrameLayout = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'monthFrameLayout'", FrameLayout.class);
        View view;
        // One view lookup serves both the field and the click handler, and is kept so unbind can
        // detach the listener.
        view = Utils.findRequiredView(source, R.id.floating_action_button, "field 'mFloatingActionButton' and method 'onAddCalendarButtonClick'");
        target.mFloatingActionButton = Utils.castView(view, R.id.floating_action_button, "field 'mFloatingActionButton'", FloatingActionButton.class);
        fabView = view;
        // The debouncing listener drops rapid repeated taps, so only one add screen opens per
        // burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(45181);
                target.onAddCalendarButtonClick();
                MethodBeat.o(45181);
            }
        });
        target.topWeekCalendar = Utils.findRequiredView(source, R.id.top_week_calendar, "field 'topWeekCalendar'");
        target.mTopWeekLayout = Utils.findRequiredViewAsType(source, R.id.top_week_bar, "field 'mTopWeekLayout'", LinearLayout.class);
        MethodBeat.o(44128);
    }

    @Override
    public void unbind() {
        MethodBeat.i(44129);
        AbsCalendarShowFragment target = this.target;
        // Throws on a second unbind, so it must be called once per binding.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(44129);
            throw illegalStateException;
        }
        this.target = null;

        target.rootLayout = null;
        target.mScrollView = null;
        target.onDayFrameLayout = null;
        target.monthFrameLayout = null;
        target.mFloatingActionButton = null;
        target.topWeekCalendar = null;
        target.mTopWeekLayout = null;

        // The listener is detached so the view no longer holds the fragment after unbinding.
        fabView.setOnClickListener(null);
        fabView = null;

        super.unbind();
        MethodBeat.o(44129);
    }
}
