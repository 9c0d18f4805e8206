package com.melverel.calendar.library;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.format.CalendarSource;

import java.util.Calendar;

/**
 * Use to display a day of the week
 */
@SuppressLint("ViewConstructor")
public class WeekDayView extends TextView {

    private int dayOfWeek;
    private CalendarSource weekDayFormatter = CalendarSource.DEFAULT_SOURCE;

    /**
     * dayOfWeek is 1-based Calendar style (1 to 7) and indexes week_array directly.
     */
    public WeekDayView(Context context, int dayOfWeek) {
        super(context);
        MethodBeat.i(31039);
        setGravity(Gravity.CENTER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
        }
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources().getDisplayMetrics());
        setPadding(0, padding, 0, padding);
        setTextColor(Color.parseColor("#ff333333"));
        setTextSize(10f);
        setDayOfWeek(dayOfWeek);
        MethodBeat.o(31039);
    }

    public void setWeekDayFormatter(CalendarSource weekDayFormatter) {
        MethodBeat.i(31040);
        // null falls back to the default source; the formatter is stored but labels still come
        // from week_array.
        if (weekDayFormatter == null) {
            weekDayFormatter = CalendarSource.DEFAULT_SOURCE;
        }

        this.weekDayFormatter = weekDayFormatter;
        setDayOfWeek(dayOfWeek);
        MethodBeat.o(31040);
    }

    public void setDayOfWeek(int dayOfWeek) {
        MethodBeat.i(31041);
        this.dayOfWeek = dayOfWeek;
        String[] stringArray = getContext().getResources().getStringArray(R.array.week_array);
        // Values outside 1 to the array length throw ArrayIndexOutOfBoundsException.
        String label = stringArray[dayOfWeek - 1];
        setText(label);
        MethodBeat.o(31041);
    }

    public void setDayOfWeek(Calendar calendar) {
        MethodBeat.i(31042);
        // Converts through CalendarUtils so Calendar day-of-week values map to the same 1-based
        // index.
        setDayOfWeek(CalendarUtils.getDayOfWeek(calendar));
        MethodBeat.o(31042);
    }
}
