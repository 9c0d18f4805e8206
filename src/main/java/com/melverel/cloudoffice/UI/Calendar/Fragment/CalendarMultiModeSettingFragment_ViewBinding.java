package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.RoundedButton;
import com.melverel.cloudoffice.View.material.SwitchButton;

/**
 * Binds the settings fragment's views and click handlers by resource id, and clears them again in
 * unbind so the fragment's views are not held after teardown.
 */
public class CalendarMultiModeSettingFragment_ViewBinding extends AbsCalendarFragment_ViewBinding {
    private CalendarMultiModeSettingFragment target;

    /**
     * Each clickable view is kept in its own field so unbind can detach its listener; target
     * fields alone would not reach views that only carry a method.
     */
    private View bgLayoutView;
    private View bgLoadingLayoutView;
    private View starCalendarView;
    private View closeView;
    private View modeWeekLayoutView;
    private View modeMonthLayoutView;
    private View modeYearLayoutView;
    private View searchView;
    private View mineCalendarView;
    private View holidayView;
    private View birthdayView;
    private View lunarSwitchView;
    private View textView;
    private View meetingView;
    private View memberView;
    private View includeNativeCalendarView;
    private View birthdayImageView;
    @UiThread
    public CalendarMultiModeSettingFragment_ViewBinding(final CalendarMultiModeSettingFragment target, View source) {
        // The parent binding runs first, so views it binds are set before this class binds its
        // own.
        super(target, source);

        // Every MethodBeat.i here is paired with a MethodBeat.o with the same number on each exit
        // path, including before a throw.
        MethodBeat.i(43891);
        this.target = target;

        // findRequiredView fails when the id is missing from the inflated layout, so every id
        // bound here must exist in the fragment's layout.
        target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", FrameLayout.class);
        target.layout_click = Utils.findRequiredViewAsType(source, R.id.layout_click, "field 'layout_click'", RelativeLayout.class);
        target.topLayout = Utils.findRequiredView(source, R.id.top_layout, "field 'topLayout'");
        // The background layout is both stored on the fragment and wired to onClose, so a tap
        // outside the panel closes it like the close icon does.
        bgLayoutView = Utils.findRequiredView(source, R.id.bg_layout, "field 'bgLayout' and method 'onClose'");
        target.bgLayout = bgLayoutView;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so rapid taps do not call a handler twice.
        bgLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(44712);
                target.onClose();
                MethodBeat.o(44712);
            }
        });
        bgLoadingLayoutView = Utils.findRequiredView(source, R.id.loading_layout_bg, "field 'bgLoadingLayout' and method 'onClickLoadingBg'");
        target.bgLoadingLayout = bgLoadingLayoutView;
        bgLoadingLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(45046);
                target.onClickLoadingBg();
                MethodBeat.o(45046);
            }
        });
        target.birthdaySwitch = Utils.findRequiredViewAsType(source, R.id.birthday_switch, "field 'birthdaySwitch'", SwitchButton.class);
        target.holidaySwitch = Utils.findRequiredViewAsType(source, R.id.holiday_switch, "field 'holidaySwitch'", SwitchButton.class);
        target.lunarSwitch = Utils.findRequiredViewAsType(source, R.id.lunar_switch, "field 'lunarSwitch'", SwitchButton.class);
        target.mModeWeekChk = Utils.findRequiredView(source, R.id.mode_week_chk, "field 'mModeWeekChk'");
        target.mModeMonthChk = Utils.findRequiredView(source, R.id.mode_month_chk, "field 'mModeMonthChk'");
        target.iv_slider = Utils.findRequiredViewAsType(source, R.id.iv_slider, "field 'iv_slider'", RoundedButton.class);
        target.tv_sunday = Utils.findRequiredViewAsType(source, R.id.tv_sunday, "field 'tv_sunday'", TextView.class);
        target.tv_monday = Utils.findRequiredViewAsType(source, R.id.tv_monday, "field 'tv_monday'", TextView.class);
        // The star row is found as a plain View for the listener, then cast to RelativeLayout for
        // the field; a layout change to another type fails at this cast.
        starCalendarView = Utils.findRequiredView(source, R.id.rl_star_calendar, "field 'rl_star_calendar' and method 'onStarClick'");
        target.rl_star_calendar = Utils.castView(starCalendarView, R.id.rl_star_calendar, "field 'rl_star_calendar'", RelativeLayout.class);
        starCalendarView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(44769);
                target.onStarClick();
                MethodBeat.o(44769);
            }
        });
        // The close icon has no field on the fragment; only this binding holds it, for its
        // listener.
        closeView = Utils.findRequiredView(source, R.id.iv_close, "method 'onClose'");
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(45217);
                target.onClose();
                MethodBeat.o(45217);
            }
        });
        modeWeekLayoutView = Utils.findRequiredView(source, R.id.mode_week_layout, "method 'onModeWeekClick'");
        modeWeekLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(44951);
                target.onModeWeekClick();
                MethodBeat.o(44951);
            }
        });
        modeMonthLayoutView = Utils.findRequiredView(source, R.id.mode_month_layout, "method 'onModeMonthClick'");
        modeMonthLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(45263);
                target.onModeMonthClick();
                MethodBeat.o(45263);
            }
        });
        modeYearLayoutView = Utils.findRequiredView(source, R.id.mode_year_layout, "method 'onModeYearClick'");
        modeYearLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(44948);
                target.onModeYearClick();
                MethodBeat.o(44948);
            }
        });
        searchView = Utils.findRequiredView(source, R.id.rl_search, "method 'onSearchClick'");
        searchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(44029);
                target.onSearchClick();
                MethodBeat.o(44029);
            }
        });
        mineCalendarView = Utils.findRequiredView(source, R.id.rl_mine_calendar, "method 'onMineCalendarClick'");
        mineCalendarView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(44482);
                target.onMineCalendarClick();
                MethodBeat.o(44482);
            }
        });
        // The holiday, birthday, lunar and text rows all call the same onClickRelative, so that
        // handler cannot tell which row was tapped.
        holidayView = Utils.findRequiredView(source, R.id.rl_holiday, "method 'onClickRelative'");
        holidayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(44558);
                target.onClickRelative();
                MethodBeat.o(44558);
            }
        });
        birthdayView = Utils.findRequiredView(source, R.id.rl_birthday, "method 'onClickRelative'");
        birthdayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(44474);
                target.onClickRelative();
                MethodBeat.o(44474);
            }
        });
        lunarSwitchView = Utils.findRequiredView(source, R.id.rl_lunar_switch, "method 'onClickRelative'");
        lunarSwitchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(44632);
                target.onClickRelative();
                MethodBeat.o(44632);
            }
        });
        textView = Utils.findRequiredView(source, R.id.tv_text, "method 'onClickRelative'");
        textView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(44124);
                target.onClickRelative();
                MethodBeat.o(44124);
            }
        });
        meetingView = Utils.findRequiredView(source, R.id.rl_meeting, "method 'onMeetingClick'");
        meetingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(44518);
                target.onMeetingClick();
                MethodBeat.o(44518);
            }
        });
        memberView = Utils.findRequiredView(source, R.id.rl_member, "method 'onMemberClick'");
        memberView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(43886);
                target.onMemberClick();
                MethodBeat.o(43886);
            }
        });
        includeNativeCalendarView = Utils.findRequiredView(source, R.id.rl_include_native_calendar, "method 'onIncludeNativeCalendarClick'");
        includeNativeCalendarView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(44514);
                target.onIncludeNativeCalendarClick();
                MethodBeat.o(44514);
            }
        });
        // The birthday image has its own handler, separate from the birthday row's
        // onClickRelative.
        birthdayImageView = Utils.findRequiredView(source, R.id.iv_birthday_image, "method 'openBirthdayDialog'");
        birthdayImageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(44027);
                target.openBirthdayDialog();
                MethodBeat.o(44027);
            }
        });

        MethodBeat.o(43891);
    }

    @Override
    public void unbind() {
        MethodBeat.i(43892);
        CalendarMultiModeSettingFragment target = this.target;
        if (target == null) {
            MethodBeat.o(43892);
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Fragment fields are cleared so the fragment does not keep the old views after its view
        // is destroyed.
        target.root_layout = null;
        target.layout_click = null;
        target.topLayout = null;
        target.bgLayout = null;
        target.bgLoadingLayout = null;
        target.birthdaySwitch = null;
        target.holidaySwitch = null;
        target.lunarSwitch = null;
        target.mModeWeekChk = null;
        target.mModeMonthChk = null;
        target.iv_slider = null;
        target.tv_sunday = null;
        target.tv_monday = null;
        target.rl_star_calendar = null;

        // Listeners are removed before the references are dropped, because each anonymous listener
        // captures the fragment.
        bgLayoutView.setOnClickListener(null);
        bgLayoutView = null;
        bgLoadingLayoutView.setOnClickListener(null);
        bgLoadingLayoutView = null;
        starCalendarView.setOnClickListener(null);
        starCalendarView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        modeWeekLayoutView.setOnClickListener(null);
        modeWeekLayoutView = null;
        modeMonthLayoutView.setOnClickListener(null);
        modeMonthLayoutView = null;
        modeYearLayoutView.setOnClickListener(null);
        modeYearLayoutView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        mineCalendarView.setOnClickListener(null);
        mineCalendarView = null;
        holidayView.setOnClickListener(null);
        holidayView = null;
        birthdayView.setOnClickListener(null);
        birthdayView = null;
        lunarSwitchView.setOnClickListener(null);
        lunarSwitchView = null;
        textView.setOnClickListener(null);
        textView = null;
        meetingView.setOnClickListener(null);
        meetingView = null;
        memberView.setOnClickListener(null);
        memberView = null;
        includeNativeCalendarView.setOnClickListener(null);
        includeNativeCalendarView = null;
        birthdayImageView.setOnClickListener(null);
        birthdayImageView = null;

        // The parent's bindings are released last, after this class has cleared its own.
        super.unbind();
        MethodBeat.o(43892);
    }
}
