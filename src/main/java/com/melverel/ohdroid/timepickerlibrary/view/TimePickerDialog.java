/*
 * A dialog that builds, in onCreate, three wheels (year 1901-2099, month 1-12, day) and an OK
 * button. The wheels start from the values given to the setters, so setters called after the
 * dialog is first created do not change the wheels. The day wheel's upper bound follows the picked
 * year and month, using lunar or solar month lengths according to the lunar flag. OK passes the
 * three wheel values and the flag to the listener and dismisses the dialog.
 */
package com.melverel.ohdroid.timepickerlibrary.view;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.appcompat.app.AppCompatDialog;

import com.melverel.hsh.newtimepickerlibrary.lunar.CalendarConverter;

/**
 * 年、月、日选择对话框（公历或农历），确定时回调所选的年、月(1-12)、日。
 */
public class TimePickerDialog extends AppCompatDialog {

    /** Receives the picked year, month (1-12), day and whether they are lunar. */
    public interface OnTimeSelectedListener {
        void onTimeSelected(int year, int month, int day, boolean lunar);
    }

    private OnTimeSelectedListener listener;
    /**
     * Start values used when no setter is called: day 1 of month 1 of 1990.
     */
    private int year = 1990;
    private int month = 1;
    private int day = 1;
    /**
     * 0 means no color was set, and the OK button keeps its default text color.
     */
    private int selectedColor;
    private boolean lunar;

    public TimePickerDialog(Context context) {
        super(context);
    }

    public void setOnTimeSelectedListener(OnTimeSelectedListener listener) {
        this.listener = listener;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setLunar(boolean lunar) {
        this.lunar = lunar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        final NumberPicker yearPicker = picker(row, 1901, 2099, year);
        final NumberPicker monthPicker = picker(row, 1, 12, month);
        // The first day bound uses the year and month fields as set, before any clamping by the
        // wheels.
        final NumberPicker dayPicker = picker(row, 1, days(year, month), day);
        // Changing the max makes NumberPicker lower the day when needed, so day 31 becomes 30 when
        // the month switches to a 30-day month.
        NumberPicker.OnValueChangeListener range = (p, o, n) -> dayPicker.setMaxValue(days(yearPicker.getValue(), monthPicker.getValue()));
        yearPicker.setOnValueChangedListener(range);
        monthPicker.setOnValueChangedListener(range);
        root.addView(row);
        Button ok = new Button(context);
        ok.setText(android.R.string.ok);
        if (selectedColor != 0) {
            ok.setTextColor(selectedColor);
        }
        ok.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTimeSelected(yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue(), lunar);
            }
            // The dialog closes on OK even when no listener is set.
            dismiss();
        });
        root.addView(ok);
        setContentView(root);
    }

    private int days(int year, int month) {
        // The lunar flag is read on every call, so setLunar after onCreate changes later day
        // bounds.
        int days = lunar ? CalendarConverter.lunarMonthDays(month, year) : CalendarConverter.daysInMonth(month, year);
        // A length of 0 or less from the converter falls back to 30.
        return days > 0 ? days : 30;
    }

    /**
     * Same setup as the fragments' addPicker: clamped start value, no focus for the inner text
     * field, and an equal-width column.
     */
    private static NumberPicker picker(LinearLayout row, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(row.getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(Math.max(min, Math.min(max, value)));
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        row.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }
}
