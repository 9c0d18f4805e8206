package com.melverel.cloudoffice.UI.Calendar.Fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.calendar.library.MaterialCalendarView;

/**
 * Month fragment that also reports month changes and selections to the nearest enclosing
 * CalendarMainFragment.
 */
public class MainCalendarMonthFragment extends DefaultCalendarMonthFragment {

    @Override
    public void onMonthChanged(MaterialCalendarView calendarView, CalendarDay calendarDay) {
        MethodBeat.i(45080);
        super.onMonthChanged(calendarView, calendarDay);
        notifyMainFragment(calendarDay);
        MethodBeat.o(45080);
    }

    @Override
    public void onDateChanged(@NonNull MaterialCalendarView widget, @Nullable CalendarDay date) {
        MethodBeat.i(45081);
        super.onDateChanged(widget, date);
        MethodBeat.o(45081);
    }

    /**
     * Does not call super. A selection only notifies the main fragment.
     */
    @Override
    protected void onInitialDateSelected(CalendarDay calendarDay) {
        MethodBeat.i(45082);
        notifyMainFragment(calendarDay);
        MethodBeat.o(45082);
    }

    /**
     * Walks up the whole parent chain, not just the direct parent, and stops at the first
     * CalendarMainFragment. It does nothing if there is none.
     */
    private void notifyMainFragment(CalendarDay calendarDay) {
        MethodBeat.i(45083);
        Fragment parent = getParentFragment();
        while (parent != null) {
            if (parent instanceof CalendarMainFragment) {
                ((CalendarMainFragment) parent).onCalendarChanged(calendarDay);
                break;
            }
            parent = parent.getParentFragment();
        }
        MethodBeat.o(45083);
    }

}
