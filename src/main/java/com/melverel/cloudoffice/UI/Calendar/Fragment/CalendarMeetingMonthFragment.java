package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.calendar.library.MaterialCalendarView;
import com.melverel.calendar.library.OnDateChangedListener;
import com.melverel.calendar.library.OnDateLongClickListener;

/**
 * Month view that handles no taps itself; unselect and long-press events are forwarded to the host
 * Context when it implements the matching listener.
 */
public class CalendarMeetingMonthFragment extends DefaultCalendarMonthFragment implements OnDateLongClickListener {

    private OnDateChangedListener selectionListener;
    private OnDateLongClickListener monthListener;


    @Override
    public void onAttach(Context context) {
        MethodBeat.i(44634);
        super.onAttach(context);
        // Each listener is optional: a host implementing neither still works, and the forwarding
        // calls below become no-ops.
        if (context instanceof OnDateChangedListener) {
            selectionListener = (OnDateChangedListener) context;
        }
        if (context instanceof OnDateLongClickListener) {
            monthListener = (OnDateLongClickListener) context;
        }
        MethodBeat.o(44634);
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @Nullable CalendarDay date) {
        // 不处理月视图的点击事件
    }

    @Override
    public void onDateUnselected(@NonNull MaterialCalendarView widget, @Nullable CalendarDay date) {
        MethodBeat.i(44635);
        // The parent's handling runs before the host is told, so the host sees the fragment
        // already updated.
        super.onDateUnselected(widget, date);
        if (selectionListener != null) {
            selectionListener.onDateUnselected(widget, date);
        }
        MethodBeat.o(44635);
    }

    @Override
    public void onDateLongClick(MaterialCalendarView widget, CalendarDay date) {
        MethodBeat.i(44636);
        if (monthListener != null) {
            monthListener.onDateLongClick(widget, date);
        }
        MethodBeat.o(44636);
    }

    protected void onDateChanged(CalendarDay calendarDay) {
    }
}
