package com.melverel.cloudoffice.UI.Attend.view.calendar;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.calendar.library.CalendarEvents;

import java.util.List;

public class WeekView extends LinearLayoutCompat implements View.OnClickListener {
    private CalendarDay selectedDay;
    WeekCallbacks callbacks;
    private List<DayView> dayViews;
    private int selectedKey;

    public void setCallbacks(WeekCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /**
     * A day is checked when its getDay() equals the given day's, not the full date. Each view is
     * re-enabled and shown in normal colors only if it is in the same month. day and dayViews must
     * not be null.
     */
    public void setSelectDay(CalendarDay day) {
        MethodBeat.i(70200);
        selectedKey = day.getDay();
        selectedDay = day;

        for (DayView view : dayViews) {
            // Passing true as the first argument keeps every view VISIBLE. Days outside the month
            // only switch to the light colors.
            view.updateState(true, true, view.getDate().isSameMonth(day));
            view.setChecked(selectedKey == view.getDate().getDay());
        }
        postInvalidate();
        MethodBeat.o(70200);
    }
    public void setPrimaryColor(int color) {
        MethodBeat.i(70201);
        for (DayView view : dayViews) {
            view.setPrimaryColor(color);
        }
        postInvalidate();
        MethodBeat.o(70201);
    }
    public void setCalendarEvents(CalendarEvents calendarEvents) {
        MethodBeat.i(70202);
        // A null argument leaves the current event marks untouched.
        if (calendarEvents ==null) {
            MethodBeat.o(70202);
            return;
        }
        for (DayView view : dayViews) {
            // Each view looks up its own date, so a date without an event clears that view's mark
            // and label.
            view.setHasDayEvent(calendarEvents.hasEvent(view.getDate()));
            view.setDayEvent(calendarEvents.getEvent(view.getDate()));
        }
        postInvalidate();
        MethodBeat.o(70202);
    }

    @Override
    public void onClick(View v) {
        MethodBeat.i(70203);
        if (v instanceof DayView) {
            // Clear every view first so that exactly one day ends up checked.
            for (DayView view : dayViews) {
                view.setChecked(false);
            }
            DayView dayView = (DayView) v;
            dayView.setChecked(true);
            final CalendarDay dayDate = dayView.getDate();
            // onDateSelected fires only when the date changes. onDayClicked fires on every click,
            // and always after it.
            if (!dayDate.equals(selectedDay)) {
                selectedDay = dayDate;
                if (callbacks != null) {
                    callbacks.onDateSelected(dayView.getDate());
                }
            }
            if (callbacks != null) {
                callbacks.onDayClicked(dayDate);
            }
        }
        MethodBeat.o(70203);
    }

    /**
     * Passes the given context to the superclass.
     */
    protected WeekView(Context context) {
        super(context);
    }

    public interface WeekCallbacks {
        public void onDateSelected(CalendarDay date);

        public void onDayClicked(CalendarDay day);
    }

}
