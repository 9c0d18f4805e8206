package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.material.SwitchButton;

/**
 * Binds the views of CalendarRepeatCustomFragment and wires its two click handlers; unbind()
 * reverses every assignment made here.
 */
public class CalendarRepeatCustomFragment_ViewBinding extends AbsCalendarFragment_ViewBinding {

    private CalendarRepeatCustomFragment target;

    private View modeLayoutView;

    private View frequencyLayoutView;

    @UiThread
    public CalendarRepeatCustomFragment_ViewBinding(final CalendarRepeatCustomFragment calendarRepeatCustomFragment, View view) {
        super(calendarRepeatCustomFragment, view);
        MethodBeat.i(45160);
        this.target = calendarRepeatCustomFragment;
        // findRequiredView throws if the id is absent from the inflated layout, so each id here
        // must exist in that layout.
        calendarRepeatCustomFragment.mSwitchButton = Utils.findRequiredViewAsType(view, R.id.calendar_repeat_custom_switch, "field 'mSwitchButton'", SwitchButton.class);
        View modeLayout = Utils.findRequiredView(view, R.id.calendar_repeat_custom_mode_layout, "field 'mRepeatModeLayout' and method 'onRepeatModeClick'");
        calendarRepeatCustomFragment.mRepeatModeLayout = modeLayout;
        this.modeLayoutView = modeLayout;
        // DebouncingOnClickListener drops a click that arrives right after another, so a double
        // tap opens the mode chooser once.
        modeLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(44522);
                calendarRepeatCustomFragment.onRepeatModeClick();
                MethodBeat.o(44522);
            }
        });
        View frequencyLayout = Utils.findRequiredView(view, R.id.calendar_repeat_custom_frequency_layout, "field 'mRepeatFrequencyLayout' and method 'onRepeatFrequencyClick'");
        calendarRepeatCustomFragment.mRepeatFrequencyLayout = frequencyLayout;
        this.frequencyLayoutView = frequencyLayout;
        frequencyLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(43958);
                calendarRepeatCustomFragment.onRepeatFrequencyClick();
                MethodBeat.o(43958);
            }
        });
        calendarRepeatCustomFragment.mRepeatModeDetailLayout = Utils.findRequiredView(view, R.id.calendar_repeat_custom_mode_detail_layout, "field 'mRepeatModeDetailLayout'");
        calendarRepeatCustomFragment.mRepeatModeTv = Utils.findRequiredViewAsType(view, R.id.calendar_repeat_custom_mode, "field 'mRepeatModeTv'", TextView.class);
        calendarRepeatCustomFragment.mRepeatFrequencyTv = Utils.findRequiredViewAsType(view, R.id.calendar_repeat_custom_frequency, "field 'mRepeatFrequencyTv'", TextView.class);
        calendarRepeatCustomFragment.mModeFragmentLayout = Utils.findRequiredView(view, R.id.calendar_repeat_custom_mode_fragment_container, "field 'mModeFragmentLayout'");
        calendarRepeatCustomFragment.mFrequencyFragmentLayout = Utils.findRequiredView(view, R.id.calendar_repeat_custom_frequency_fragment_container, "field 'mFrequencyFragmentLayout'");
        MethodBeat.o(45160);
    }

    @Override
    public void unbind() {
        MethodBeat.i(45161);
        CalendarRepeatCustomFragment calendarRepeatCustomFragment = this.target;
        // A second unbind() fails fast instead of silently clearing a target that is already gone.
        if (calendarRepeatCustomFragment == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(45161);
            throw illegalStateException;
        }
        this.target = null;
        calendarRepeatCustomFragment.mSwitchButton = null;
        calendarRepeatCustomFragment.mRepeatModeLayout = null;
        calendarRepeatCustomFragment.mRepeatFrequencyLayout = null;
        calendarRepeatCustomFragment.mRepeatModeDetailLayout = null;
        calendarRepeatCustomFragment.mRepeatModeTv = null;
        calendarRepeatCustomFragment.mRepeatFrequencyTv = null;
        calendarRepeatCustomFragment.mModeFragmentLayout = null;
        calendarRepeatCustomFragment.mFrequencyFragmentLayout = null;
        // The listeners capture the fragment, so they are detached before the view references are
        // dropped; otherwise the views would keep the fragment alive.
        this.modeLayoutView.setOnClickListener(null);
        this.modeLayoutView = null;
        this.frequencyLayoutView.setOnClickListener(null);
        this.frequencyLayoutView = null;
        // The superclass unbinds last, after this class has cleared its own fields.
        super.unbind();
        MethodBeat.o(45161);
    }
}
