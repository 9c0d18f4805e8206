/*
 * Builds a dialog of number wheels for year (1901 to 2099), month, day, hour and minute. It can
 * add a solar/lunar radio choice and a check box that shows or hides hour and minute. The static
 * show overloads pack the start date and the flags into the fragment arguments. onCreateDialog
 * reads them back, builds the views, converts the start date to lunar when asked and fills the
 * wheels. Changing year or month resets the day range, and switching calendars converts the shown
 * date. OK calls confirm, which can refuse a past date and otherwise hands the six values to the
 * listener.
 */
package com.melverel.hsh.newtimepickerlibrary.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.melverel.hsh.newtimepickerlibrary.lunar.CalendarConverter;
import com.melverel.ohdroid.timepickerlibrary.view.TimePickFragment;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期时间选择弹窗，有两个选择：公历/农历，以及是否带时间（时、分）。确定时把所选的值
 * {年, 月(1-12), 日, 时, 分, 农历标记} 与是否带时间交给监听器；{@link #toDate} 把这组值变回日期。
 */
public class TwoChoiceTimePickFragment extends DialogFragment {

    /**
     * Fragment tag under which show adds the dialog.
     */
    public static final String TAG = "TwoChoiceTimePickFragment";

    /** Picks a date only. */
    public static final int MODE_DATE = 0;
    /** Picks a date, with the choice of adding hour and minute. */
    public static final int MODE_DATE_TIME = 1;

    /**
     * Argument keys, written by the private show and read back in onCreateDialog and confirm.
     */
    private static final String KEY_TIME = "key_time";
    private static final String KEY_LUNAR = "key_lunar";
    private static final String KEY_LUNAR_SWITCH = "key_lunar_switch";
    private static final String KEY_SHOW_DAY = "key_show_day";
    private static final String KEY_WITH_TIME = "key_with_time";
    private static final String KEY_TIME_SWITCH = "key_time_switch";
    private static final String KEY_DISABLE_PAST = "key_disable_past";

    /**
     * Bounds of the year wheel. setValues clamps a start year outside them, so a start date in
     * 2100 opens on 2099.
     */
    private static final int MIN_YEAR = 1901;
    private static final int MAX_YEAR = 2099;

    /**
     * Receives the picked values and whether the hour and minute are part of them.
     */
    public interface OnTimePickListener {
        /**
         * values is {year, month 1-12, day, hour, minute, 1 for lunar or 0}. withTime is true when
         * the hour wheel is shown or the time box is checked.
         */
        void onTimePick(int[] values, boolean withTime);
    }

    public interface OnClearClickListener {
        void onClick();
    }

    /**
     * Kept only on this instance, not in the arguments, so a fragment the system recreates has no
     * listener, and OK then just dismisses.
     */
    private OnTimePickListener listener;
    private OnClearClickListener clearListener;
    /**
     * Applied to the OK and Cancel texts when the dialog shows, so it must be set before then.
     */
    private int themeColor = Color.BLACK;

    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;
    private NumberPicker hourPicker;
    private NumberPicker minutePicker;
    private CheckBox timeCheck;
    private RadioButton lunarButton;
    /**
     * Whether the wheels hold a lunar date. It decides how updateDayRange counts days and becomes
     * the last entry of the picked values.
     */
    private boolean lunar;

    /**
     * @param lunar          whether the picker starts in lunar mode
     * @param lunarSwitch    whether the solar/lunar choice is shown
     * @param showDay        whether the day is picked (else year and month only)
     * @param withTime       whether hour and minute start included
     * @param timeSwitch     whether the user may add or drop hour and minute
     */
    public static TwoChoiceTimePickFragment show(FragmentManager manager, Date date, boolean lunar, boolean lunarSwitch,
                                                 boolean showDay, boolean withTime, boolean timeSwitch) {
        return show(manager, date, lunar, lunarSwitch, showDay, withTime, timeSwitch, false);
    }

    /**
     * Every public show overload ends here; a null date opens on the current time.
     */
    private static TwoChoiceTimePickFragment show(FragmentManager manager, Date date, boolean lunar, boolean lunarSwitch,
                                                  boolean showDay, boolean withTime, boolean timeSwitch, boolean disablePast) {
        TwoChoiceTimePickFragment fragment = new TwoChoiceTimePickFragment();
        Bundle args = new Bundle();
        args.putLong(KEY_TIME, (date == null ? new Date() : date).getTime());
        args.putBoolean(KEY_LUNAR, lunar);
        args.putBoolean(KEY_LUNAR_SWITCH, lunarSwitch);
        args.putBoolean(KEY_SHOW_DAY, showDay);
        args.putBoolean(KEY_WITH_TIME, withTime);
        args.putBoolean(KEY_TIME_SWITCH, timeSwitch);
        args.putBoolean(KEY_DISABLE_PAST, disablePast);
        fragment.setArguments(args);
        fragment.show(manager, TAG);
        return fragment;
    }

    public static TwoChoiceTimePickFragment newInstance(FragmentManager manager, Date date, boolean lunar, boolean lunarSwitch,
                                                        boolean showDay, boolean withTime, boolean timeSwitch) {
        return show(manager, date, lunar, lunarSwitch, showDay, withTime, timeSwitch);
    }

    public static TwoChoiceTimePickFragment showPicker(FragmentManager manager, Date date, boolean lunar, boolean lunarSwitch,
                                                       boolean showDay, boolean withTime, boolean timeSwitch) {
        return show(manager, date, lunar, lunarSwitch, showDay, withTime, timeSwitch);
    }

    /** A solar picker of the given mode: {@link #MODE_DATE_TIME} starts with hour and minute. */
    public static TwoChoiceTimePickFragment show(FragmentManager manager, Date date, int mode) {
        // MODE_DATE_TIME both starts with the time shown and lets the user drop it; any other mode
        // gives a date only, with no time check box.
        boolean time = mode == MODE_DATE_TIME;
        return show(manager, date, false, false, true, time, time, false);
    }

    public static TwoChoiceTimePickFragment showPicker(FragmentManager manager, Date date, int mode) {
        return show(manager, date, mode);
    }

    /**
     * @param withTime  whether hour and minute start included
     * @param monthOnly whether only year and month are picked
     */
    public static TwoChoiceTimePickFragment show(FragmentManager manager, Date date, int mode, boolean withTime, boolean monthOnly) {
        return show(manager, date, mode, withTime, monthOnly, false);
    }

    /**
     * @param disablePast whether a date before today is refused
     */
    public static TwoChoiceTimePickFragment show(FragmentManager manager, Date date, int mode, boolean withTime, boolean monthOnly,
                                                 boolean disablePast) {
        // Example: MODE_DATE_TIME with withTime false and monthOnly false shows the date with the
        // time hidden, plus a box to add the time. monthOnly true hides the day and the time and
        // offers no box.
        boolean time = mode == MODE_DATE_TIME && !monthOnly;
        return show(manager, date, false, false, !monthOnly, time && withTime, time, disablePast);
    }

    public static Date toDate(int[] values, boolean withTime) {
        return TimePickFragment.toDateWithTime(values, withTime);
    }

    public static boolean isLunarDate(int[] values) {
        return TimePickFragment.isLunar(values);
    }

    public static boolean isLunar(int[] values) {
        return TimePickFragment.isLunar(values);
    }

    public void setThemeColor(int color) {
        this.themeColor = color;
    }

    /** The colour of the buttons and the selected choice. */
    public void setOffset(int color) {
        setThemeColor(color);
    }

    public void setOnTimePickListener(OnTimePickListener listener) {
        this.listener = listener;
    }

    public void setOnTimeSelectedListener(OnTimePickListener listener) {
        setOnTimePickListener(listener);
    }

    public void setOnConfirmListener(OnTimePickListener listener) {
        setOnTimePickListener(listener);
    }

    public void setConfirmListener(OnTimePickListener listener) {
        setOnTimePickListener(listener);
    }

    public void setOnOkListener(OnTimePickListener listener) {
        setOnTimePickListener(listener);
    }

    public void setOnTimePickedListener(OnTimePickListener listener) {
        setOnTimePickListener(listener);
    }

    public void setOnDateSelectedListener(OnTimePickListener listener) {
        setOnTimePickListener(listener);
    }

    public void setOnTimeSetListener(OnTimePickListener listener) {
        setOnTimePickListener(listener);
    }

    public void setOnClearClickListener(OnClearClickListener clearListener) {
        this.clearListener = clearListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Missing arguments fall back to an empty bundle: solar, day shown, no time, no switches,
        // starting now.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        Context context = requireContext();
        lunar = args.getBoolean(KEY_LUNAR);
        boolean showDay = args.getBoolean(KEY_SHOW_DAY, true);
        boolean timeSwitch = args.getBoolean(KEY_TIME_SWITCH);
        boolean withTime = args.getBoolean(KEY_WITH_TIME);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // 16 dp converted to pixels, with no bottom padding above the buttons.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, 0);

        if (args.getBoolean(KEY_LUNAR_SWITCH)) {
            RadioGroup group = new RadioGroup(context);
            group.setOrientation(RadioGroup.HORIZONTAL);
            group.setGravity(Gravity.CENTER);
            RadioButton solarButton = new RadioButton(context);
            solarButton.setId(View.generateViewId());
            solarButton.setText("公历");
            lunarButton = new RadioButton(context);
            lunarButton.setId(View.generateViewId());
            lunarButton.setText("农历");
            group.addView(solarButton);
            group.addView(lunarButton);
            // The first check happens before the listener is attached, so it causes no conversion.
            group.check(lunar ? lunarButton.getId() : solarButton.getId());
            group.setOnCheckedChangeListener((g, checkedId) -> switchCalendar(checkedId == lunarButton.getId()));
            root.addView(group);
        }

        LinearLayout pickers = new LinearLayout(context);
        pickers.setOrientation(LinearLayout.HORIZONTAL);
        pickers.setGravity(Gravity.CENTER);
        yearPicker = addPicker(pickers, MIN_YEAR, MAX_YEAR);
        monthPicker = addPicker(pickers, 1, 12);
        // The day wheel is always created, even when hidden, so currentValues and confirm can read
        // its value.
        dayPicker = addPicker(pickers, 1, 31);
        dayPicker.setVisibility(showDay ? View.VISIBLE : View.GONE);
        hourPicker = addPicker(pickers, 0, 23);
        minutePicker = addPicker(pickers, 0, 59);
        root.addView(pickers);

        // Only year and month change the number of days; the hour and minute wheels have no
        // listener.
        NumberPicker.OnValueChangeListener dayRange = (picker, oldVal, newVal) -> updateDayRange();
        yearPicker.setOnValueChangedListener(dayRange);
        monthPicker.setOnValueChangedListener(dayRange);

        if (timeSwitch) {
            timeCheck = new CheckBox(context);
            timeCheck.setText("时间");
            timeCheck.setChecked(withTime);
            timeCheck.setOnCheckedChangeListener((b, checked) -> showTime(checked));
            root.addView(timeCheck);
        }
        // Runs whether or not the box exists, so without a time switch the time stays as first
        // set.
        showTime(withTime);

        // The start date is split into solar values first and converted in lunar mode before the
        // wheels are filled.
        int[] values = TimePickFragment.toValues(new Date(args.getLong(KEY_TIME, System.currentTimeMillis())));
        if (lunar) {
            values = toLunar(values);
        }
        setValues(values);

        // OK gets no listener here but its own click listener in onShow, which replaces
        // AlertDialog's dismiss on click; Cancel dismisses.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setView(root)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, (d, which) -> dismiss());
        // Clear is offered only if a clear listener was set before the dialog was created.
        if (clearListener != null) {
            builder.setNeutralButton("清除", (d, which) -> {
                clearListener.onClick();
                dismiss();
            });
        }
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(d -> {
            Button ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            ok.setTextColor(themeColor);
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(themeColor);
            // The dialog stays open until the listener dismisses it, so a refused date can be
            // picked again.
            ok.setOnClickListener(v -> confirm());
        });
        return dialog;
    }

    /**
     * Equal-weight columns of width 0 share the row. Blocking descendant focus keeps the wheel's
     * text field from taking typed input.
     */
    private static NumberPicker addPicker(ViewGroup parent, int min, int max) {
        NumberPicker picker = new NumberPicker(parent.getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /**
     * The hour wheel's visibility holds the time choice, and showTime always moves the minute
     * wheel with it.
     */
    private boolean isWithTime() {
        return hourPicker.getVisibility() == View.VISIBLE;
    }

    private void showTime(boolean show) {
        hourPicker.setVisibility(show ? View.VISIBLE : View.GONE);
        minutePicker.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private int[] currentValues() {
        return new int[]{yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue(),
                hourPicker.getValue(), minutePicker.getValue(), lunar ? 1 : 0};
    }

    private void setValues(int[] values) {
        // The month is set before updateDayRange reads it, and the day is set after, so it fits
        // the new maximum; day 31 in a 30-day month shows 30.
        yearPicker.setValue(Math.max(MIN_YEAR, Math.min(MAX_YEAR, values[0])));
        monthPicker.setValue(values[1]);
        updateDayRange();
        dayPicker.setValue(Math.min(values[2], dayPicker.getMaxValue()));
        hourPicker.setValue(values[3]);
        minutePicker.setValue(values[4]);
    }

    private void updateDayRange() {
        int year = yearPicker.getValue();
        int month = monthPicker.getValue();
        int days;
        if (lunar) {
            days = CalendarConverter.lunarMonthDays(month, year);
        } else {
            days = CalendarConverter.daysInMonth(month, year);
        }
        // Counts under 28 are replaced by 30, so the day wheel always reaches at least day 28.
        if (days < 28) {
            days = 30;
        }
        // setMaxValue pulls a larger current day down to the new maximum.
        dayPicker.setMaxValue(days);
    }

    /** Converts the shown date between solar and lunar, keeping the same day. */
    private void switchCalendar(boolean toLunar) {
        // Nothing to do when the choice matches the calendar already shown.
        if (toLunar == lunar) {
            return;
        }
        int[] values = currentValues();
        if (toLunar) {
            values = toLunar(values);
        } else {
            // Lunar back to solar goes through a Date built from the values, whose last entry
            // still marks them lunar, then splits it into solar values.
            Date date = TimePickFragment.toDateWithTime(values, true);
            values = TimePickFragment.toValues(date);
        }
        // Set before setValues so that updateDayRange counts the days of the new calendar.
        lunar = toLunar;
        setValues(values);
    }

    private static int[] toLunar(int[] solar) {
        // solarToLunar takes day, month and year and returns them in that order, so the indexes
        // are reversed both ways; hour and minute carry over unchanged.
        int[] lunarDate = CalendarConverter.solarToLunar(solar[2], solar[1], solar[0]);
        // With no converter result, the solar values come back unchanged.
        if (lunarDate == null) {
            return solar;
        }
        return new int[]{lunarDate[2], lunarDate[1], lunarDate[0], solar[3], solar[4], 1};
    }

    private void confirm() {
        int[] values = currentValues();
        // With a time box, the time counts when the wheels are shown or the box is checked;
        // without one, only the wheel visibility decides.
        boolean withTime = isWithTime() || (timeCheck != null && timeCheck.isChecked());
        Bundle args = getArguments();
        if (args != null && args.getBoolean(KEY_DISABLE_PAST)) {
            Calendar today = Calendar.getInstance();
            today.set(Calendar.HOUR_OF_DAY, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);
            today.set(Calendar.MILLISECOND, 0);
            // With the day hidden only the month matters, so the limit moves to the first of this
            // month; any day of the current month then passes.
            if (dayPicker.getVisibility() != View.VISIBLE) {
                today.set(Calendar.DAY_OF_MONTH, 1);
            }
            // A refused date returns without a message and without calling the listener.
            if (TimePickFragment.toDateWithTime(values, false).before(today.getTime())) {
                return;
            }
        }
        // With a listener, closing the dialog is left to it; without one, OK only closes it.
        if (listener != null) {
            listener.onTimePick(values, withTime);
        } else {
            dismiss();
        }
    }
}
