/*
 * Drives five wheels (year, month, day, hour, minute) from one solar Calendar and leaves the date
 * system to subclasses. toShown maps the calendar to the year, month and day that are shown.
 * toSolar maps a picked triple back, and daysInMonth bounds the day wheel. Every wheel change goes
 * through onPicked, which rewrites the calendar, copies the moment to a linked page, and then
 * tells the listener. setDate and linked updates reach the wheels through showCalendar, which
 * waits until buildPickers has created them.
 */
package com.melverel.ohdroid.timepickerlibrary.view;

import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * 年、月、日、时、分滚轮。公历页与农历页共用，子类只决定显示哪种日期；两页可以互相联动。
 */
public abstract class TimeCircleDateTimeFragment extends TimeCircleBaseFragment {

    /** Called with the picked moment after each change. */
    public interface OnDateSelectedListener {
        void onDateSelected(Date date);
    }

    /** The picked moment, as a solar date. */
    protected final Calendar calendar = Calendar.getInstance();
    /**
     * The other page that mirrors this one. It is updated through its calendar field and
     * showCalendar, and NumberPicker.setValue does not fire change listeners, so two linked pages
     * do not call each other back.
     */
    private TimeCircleDateTimeFragment linkedFragment;
    private OnDateSelectedListener listener;

    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;
    private NumberPicker hourPicker;
    private NumberPicker minutePicker;

    /** {year, month (1-12), day} of the calendar as this page shows it. */
    protected abstract int[] toShown(Calendar solar);

    /** The solar calendar day of the shown {year, month (1-12), day}; null when invalid. */
    protected abstract int[] toSolar(int year, int month, int day);

    protected abstract int daysInMonth(int year, int month);

    public void setLinkedFragment(TimeCircleDateTimeFragment linkedFragment) {
        this.linkedFragment = linkedFragment;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    /** Sets the picked moment; month is 0-based as in {@link Calendar#MONTH}. */
    public void setDate(int year, int month, int day, int hour, int minute) {
        // clear() removes the seconds and milliseconds left over from getInstance, so the moment
        // falls exactly on the given minute.
        calendar.clear();
        calendar.set(year, month, day, hour, minute);
        showCalendar();
    }

    @Override
    protected void buildPickers(LinearLayout row) {
        int[] shown = toShown(calendar);
        // The year wheel spans 1901 to 2099; addPicker clamps a shown year outside that range.
        yearPicker = addPicker(row, 1901, 2099, shown[0]);
        monthPicker = addPicker(row, 1, 12, shown[1]);
        // The day bound comes from the subclass's daysInMonth for the shown year and month, so
        // each page gets month lengths from its own date system.
        dayPicker = addPicker(row, 1, daysInMonth(shown[0], shown[1]), shown[2]);
        hourPicker = addPicker(row, 0, 23, calendar.get(Calendar.HOUR_OF_DAY));
        minutePicker = addPicker(row, 0, 59, calendar.get(Calendar.MINUTE));
        NumberPicker.OnValueChangeListener changed = (p, o, n) -> onPicked();
        yearPicker.setOnValueChangedListener(changed);
        monthPicker.setOnValueChangedListener(changed);
        dayPicker.setOnValueChangedListener(changed);
        hourPicker.setOnValueChangedListener(changed);
        minutePicker.setOnValueChangedListener(changed);
    }

    private void onPicked() {
        int year = yearPicker.getValue();
        int month = monthPicker.getValue();
        // The day bound is updated before the day is read. setMaxValue lowers a larger value to
        // the new max, so day 31 becomes 30 when the month switches to a 30-day month.
        dayPicker.setMaxValue(daysInMonth(year, month));
        int[] solar = toSolar(year, month, dayPicker.getValue());
        // A date that cannot be converted leaves the calendar, the linked page and the listener
        // untouched, while the wheels keep showing the picked values.
        if (solar == null) {
            return;
        }
        calendar.clear();
        // toSolar gives a month from 1 to 12 and Calendar months are 0-based, hence solar[1] - 1.
        calendar.set(solar[0], solar[1] - 1, solar[2], hourPicker.getValue(), minutePicker.getValue());
        if (linkedFragment != null) {
            // The linked page gets the same instant and redraws its wheels in its own date system.
            linkedFragment.calendar.setTimeInMillis(calendar.getTimeInMillis());
            linkedFragment.showCalendar();
        }
        if (listener != null) {
            listener.onDateSelected(calendar.getTime());
        }
    }

    private void showCalendar() {
        // Before buildPickers runs, the wheels are null; the calendar still holds the new moment,
        // and buildPickers shows it later.
        if (yearPicker == null) {
            return;
        }
        int[] shown = toShown(calendar);
        yearPicker.setValue(shown[0]);
        monthPicker.setValue(shown[1]);
        // The max is set before the value, so a day such as 31 is not cut down by the previous
        // month's smaller bound.
        dayPicker.setMaxValue(daysInMonth(shown[0], shown[1]));
        dayPicker.setValue(shown[2]);
        hourPicker.setValue(calendar.get(Calendar.HOUR_OF_DAY));
        minutePicker.setValue(calendar.get(Calendar.MINUTE));
    }
}
