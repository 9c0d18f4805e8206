package com.melverel.ohdroid.timepickerlibrary.date;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.ohdroid.timepickerlibrary.R2;

import java.util.Calendar;
import java.util.Date;

public class DatePickerView extends FrameLayout {
    private MNumberPicker yearPicker;
    private MNumberPicker monthPicker;

    public DatePickerView(@NonNull Context context) {
        this(context, null);
    }

    public DatePickerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DatePickerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MethodBeat.i(31609);
        init();
        MethodBeat.o(31609);
    }

    private void init() {
        MethodBeat.i(31610);
        LayoutInflater.from(getContext()).inflate(R2.Layout2.date_picker_view_layout, this);
        yearPicker = (MNumberPicker) findViewById(R2.Id.picker_year);
        // These are the defaults before setDate. setDate widens the range 2000..2020 to its
        // year.
        yearPicker.setMinValue(2000);
        yearPicker.setMaxValue(2020);
        yearPicker.setValue(2016);
        monthPicker = (MNumberPicker) findViewById(R2.Id.picker_month);
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        monthPicker.setValue(5);
        MethodBeat.o(31610);
    }

    public void setDate(Date date) {
        MethodBeat.i(31611);
        Calendar c = Calendar.getInstance();
        // Calendar uses the default time zone, so the year and month follow the device zone, not
        // UTC.
        c.setTimeInMillis(date.getTime());
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so January becomes 1 to match the picker range 1..12.
        int month = c.get(Calendar.MONTH) + 1;
        if (year > yearPicker.getMaxValue()) {
            yearPicker.setMaxValue(year);
        }
        if (year < yearPicker.getMinValue()) {
            yearPicker.setMinValue(year);
        }
        yearPicker.setValue(year);
        monthPicker.setValue(month);
        MethodBeat.o(31611);
    }

    /**
     * Sets the highest selectable year. setDate widens the range to its year if needed.
     */
    public void setMaxYear(int max) {
        MethodBeat.i(31612);
        yearPicker.setMaxValue(max);
        MethodBeat.o(31612);
    }

    public void setMinYear(int min) {
        MethodBeat.i(31613);
        yearPicker.setMinValue(min);
        MethodBeat.o(31613);
    }

    public Date getPickDate() {
        MethodBeat.i(31614);
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the day and time fields, so the result is midnight on the first day of
        // the picked month. For example, 2016 and 5 give 1 May 2016 00:00 local time.
        calendar.clear();
        calendar.set(Calendar.YEAR, yearPicker.getValue());
        // The picker shows 1..12, while Calendar expects 0..11.
        calendar.set(Calendar.MONTH, monthPicker.getValue()-1);
        Date date = new Date(calendar.getTimeInMillis());
        MethodBeat.o(31614);
        return date;
    }
}
