package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds CalendarRepeatMainFragment's views and routes clicks on the finish row to
 * onFinishTimeClick().
 */
public class CalendarRepeatMainFragment_ViewBinding extends AbsCalendarFragment_ViewBinding {

    private CalendarRepeatMainFragment target;

    private View finishLayoutView;

    @UiThread
    public CalendarRepeatMainFragment_ViewBinding(final CalendarRepeatMainFragment calendarRepeatMainFragment, View view) {
        super(calendarRepeatMainFragment, view);
        MethodBeat.i(44630);
        this.target = calendarRepeatMainFragment;
        calendarRepeatMainFragment.mNormalRepeatLayout = Utils.findRequiredView(view, R.id.normal_repeat_layout, "field 'mNormalRepeatLayout'");
        calendarRepeatMainFragment.mCustomRepeatLayout = Utils.findRequiredView(view, R.id.custom_repeat_layout, "field 'mCustomRepeatLayout'");
        calendarRepeatMainFragment.mFinishTimeLayout = Utils.findRequiredView(view, R.id.calendar_repeat_finish_layout_wrapper, "field 'mFinishTimeLayout'");
        calendarRepeatMainFragment.mFinishTimeTv = Utils.findRequiredViewAsType(view, R.id.calendar_repeat_finish_time, "field 'mFinishTimeTv'", TextView.class);
        calendarRepeatMainFragment.mDescriptionTv = Utils.findRequiredViewAsType(view, R.id.calendar_repeat_description, "field 'mDescriptionTv'", TextView.class);
        // Only the click handler uses this view, so it is kept on the binding and not on the
        // fragment.
        View finishLayout = Utils.findRequiredView(view, R.id.calendar_repeat_finish_layout, "method 'onFinishTimeClick'");
        this.finishLayoutView = finishLayout;
        // Debouncing stops a quick double tap from opening two time pickers.
        finishLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(44655);
                calendarRepeatMainFragment.onFinishTimeClick();
                MethodBeat.o(44655);
            }
        });
        MethodBeat.o(44630);
    }

    @Override
    public void unbind() {
        MethodBeat.i(44631);
        CalendarRepeatMainFragment calendarRepeatMainFragment = this.target;
        // Calling unbind() twice throws, so the owner must call it exactly once.
        if (calendarRepeatMainFragment == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(44631);
            throw illegalStateException;
        }
        this.target = null;
        calendarRepeatMainFragment.mNormalRepeatLayout = null;
        calendarRepeatMainFragment.mCustomRepeatLayout = null;
        calendarRepeatMainFragment.mFinishTimeLayout = null;
        calendarRepeatMainFragment.mFinishTimeTv = null;
        calendarRepeatMainFragment.mDescriptionTv = null;
        // The listener holds the fragment, so it is removed before the reference is cleared.
        this.finishLayoutView.setOnClickListener(null);
        this.finishLayoutView = null;
        super.unbind();
        MethodBeat.o(44631);
    }
}
