package com.melverel.cloudoffice.UI.Calendar.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.LinearListView;
import com.melverel.cloudoffice.View.material.SwitchButton;

/**
 * Binds the time-setting views and wires five clickable rows to handler methods on the activity.
 */
public class CalendarAddSetTimeActivity_ViewBinding extends CalendarBaseActivity_ViewBinding {
    private CalendarAddSetTimeActivity target;
    /**
     * The clickable rows are kept here only so that unbind can detach their listeners later.
     */
    private View startTimeLayoutView;
    private View endTimeLayoutView;
    private View remindLayoutView;
    private View repeatLayoutView;
    private View commonTypeLayoutView;

    @UiThread
    public CalendarAddSetTimeActivity_ViewBinding(CalendarAddSetTimeActivity target, View source) {
        super(target, source);
        MethodBeat.i(42874);
        this.target = target;

        target.mStartTimeSetTime = Utils.findRequiredViewAsType(source, R.id.calendar_start_time_text, "field 'mStartTimeSetTime'", TextView.class);
        target.mEndTimeSetTime = Utils.findRequiredViewAsType(source, R.id.calendar_end_time_text, "field 'mEndTimeSetTime'", TextView.class);
        target.mRemindText = Utils.findRequiredViewAsType(source, R.id.calendar_remind_text, "field 'mRemindText'", TextView.class);
        target.mRepeatText = Utils.findRequiredViewAsType(source, R.id.calendar_repeat_text, "field 'mRepeatText'", TextView.class);
        target.mWholeDaySwitch = Utils.findRequiredViewAsType(source, R.id.calendar_whole_day_switch, "field 'mWholeDaySwitch'", SwitchButton.class);
        // The list uses the platform id android.R.id.list, not an app id, so the layout must
        // declare it under that id.
        target.mListView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'mListView'", LinearListView.class);
        target.mCommonTypeText = Utils.findRequiredViewAsType(source, R.id.calendar_common_type_text, "field 'mCommonTypeText'", TextView.class);
        // Bound as a plain View without a type check, so any widget type may carry this id.
        target.calendar_location_layout = Utils.findRequiredView(source, R.id.calendar_location_layout, "field 'calendar_location_layout'");
        target.tv_voice_calendar = Utils.findRequiredViewAsType(source, R.id.tv_voice_calendar, "field 'tv_voice_calendar'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.calendar_start_time_layout, "method 'onStartTimeClick'");
        this.startTimeLayoutView = view;
        // The debouncing listener drops a click that follows too closely on another, so a quick
        // double tap opens one picker, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(42993);
                // The anonymous listener captures target, so the activity stays reachable from the
                // view until unbind removes this listener.
                target.onStartTimeClick();
                MethodBeat.o(42993);
            }
        });
        view = Utils.findRequiredView(source, R.id.calendar_end_time_layout, "method 'onEndTimeClick'");
        this.endTimeLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(43437);
                target.onEndTimeClick();
                MethodBeat.o(43437);
            }
        });
        view = Utils.findRequiredView(source, R.id.calendar_remind_layout, "method 'onRemindClick'");
        this.remindLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(43107);
                target.onRemindClick();
                MethodBeat.o(43107);
            }
        });
        view = Utils.findRequiredView(source, R.id.calendar_repeat_layout, "method 'onRepeatClick'");
        this.repeatLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(43372);
                target.onRepeatClick();
                MethodBeat.o(43372);
            }
        });
        view = Utils.findRequiredView(source, R.id.calendar_common_type_layout, "method 'onCommonTypeClick'");
        this.commonTypeLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(42927);
                target.onCommonTypeClick();
                MethodBeat.o(42927);
            }
        });
        MethodBeat.o(42874);
    }

    @Override
    public void unbind() {
        MethodBeat.i(42875);
        CalendarAddSetTimeActivity target = this.target;
        // Unbinding twice throws; callers must unbind exactly once.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(42875);
            throw illegalStateException;
        }
        this.target = null;

        target.mStartTimeSetTime = null;
        target.mEndTimeSetTime = null;
        target.mRemindText = null;
        target.mRepeatText = null;
        target.mWholeDaySwitch = null;
        target.mListView = null;
        target.mCommonTypeText = null;
        target.calendar_location_layout = null;
        target.tv_voice_calendar = null;

        // Listeners are detached because each one holds the activity; without this a view that
        // outlives the activity would keep it alive.
        startTimeLayoutView.setOnClickListener(null);
        startTimeLayoutView = null;
        endTimeLayoutView.setOnClickListener(null);
        endTimeLayoutView = null;
        remindLayoutView.setOnClickListener(null);
        remindLayoutView = null;
        repeatLayoutView.setOnClickListener(null);
        repeatLayoutView = null;
        commonTypeLayoutView.setOnClickListener(null);
        commonTypeLayoutView = null;

        // The superclass unbinds last, after all of this class's state is cleared.
        super.unbind();
        MethodBeat.o(42875);
    }
}
