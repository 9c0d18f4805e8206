package com.melverel.cloudoffice.UI.Calendar.Fragment.month;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.calendar.library.month.MaterialCalendarView;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarDateEvent;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarSubmitTask;

public class MainCalendarMonthFragment extends DefaultCalendarMonthFragment {

    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        MethodBeat.i(43937);
        super.onMonthChanged(widget, date);
        // When the new month's date is not before the selection, the selection moves to it; the
        // submitted day is whichever of the two is later.
        if (!date.isBefore(widget.getSelectedDate())) {
            widget.setSelectedDate(date);
        }
        CalendarSubmitTask.submit(date.isBefore(widget.getSelectedDate())?widget.getSelectedDate():date);
        MethodBeat.o(43937);
    }

    @Override
    public void onDateUnselected(@NonNull MaterialCalendarView widget, @Nullable CalendarDay date) {
        MethodBeat.i(43938);
        super.onDateUnselected(widget, date);
        // Posts with 0 and the possibly null date so listeners learn that the selection was
        // cleared.
        CalendarDateEvent.post(0,date);
        MethodBeat.o(43938);
    }

    @Override
    protected void onSelectedDate(CalendarDay date) {
        // 主日历中选中日期时不做处理
    }

}
