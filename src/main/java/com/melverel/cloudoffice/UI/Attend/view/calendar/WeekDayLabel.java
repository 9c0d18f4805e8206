package com.melverel.cloudoffice.UI.Attend.view.calendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.widget.TextView;

import com.melverel.calendar.library.CalendarUtils;
import com.melverel.calendar.library.format.CalendarSource;
import com.melverel.cloudoffice.R;

import java.util.Calendar;

@SuppressLint("ViewConstructor")
public class WeekDayLabel extends TextView {

    private CalendarSource weekDayFormatter = CalendarSource.DEFAULT_SOURCE;
    private int dayOfWeek;

    public WeekDayLabel(Context context, int dayOfWeek) {
        super(context);
        setGravity(Gravity.CENTER);
        // setTextAlignment exists only from API 17, so older versions rely on the gravity set
        // above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            setTextAlignment(TEXT_ALIGNMENT_CENTER);
        }
        // The float overload of setTextSize takes sp units.
        setTextSize(15);
        setDayOfWeek(dayOfWeek);
    }

    public void setWeekDayFormatter(CalendarSource formatter) {
        // A null formatter falls back to the default, and the label text is set again.
        this.weekDayFormatter = formatter == null ? CalendarSource.DEFAULT_SOURCE : formatter;
        setDayOfWeek(dayOfWeek);
    }

    /** 显示日期 */
    public void setDayOfWeek(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
        String[] weekdayString = getContext().getResources().getStringArray(R.array.c6);
        // dayOfWeek runs 1 to 7, so the array needs seven names, and index 0 holds the name for
        // value 1.
        CharSequence label = weekdayString[dayOfWeek - 1];
        setText(label);
    }

    public void setDayOfWeek(Calendar calendar) {
        setDayOfWeek(CalendarUtils.getDayOfWeek(calendar));
    }

}
