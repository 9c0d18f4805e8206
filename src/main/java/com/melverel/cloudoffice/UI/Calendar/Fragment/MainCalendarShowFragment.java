package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.cloudoffice.UI.Calendar.listener.CalendarSelectionCallback;
import com.melverel.cloudoffice.UI.CommonUI.event.AccountEvent;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Show fragment that builds the main month variant and follows account switches.
 */
public class MainCalendarShowFragment extends DefaultCalendarShowFragment implements CalendarSelectionCallback {

    @Override
    protected AbsCalendarMonthFragment createMonthFragment() {
        MethodBeat.i(43942);
        AbsCalendarMonthFragment.ArgsBuilder builder = new AbsCalendarMonthFragment.ArgsBuilder();
        builder.setGid(gid).setUserId(userId).setCalendarType(calendarType).setEventBusFlag(eventBusFlag);

        AbsCalendarMonthFragment monthFragment = builder.create(MainCalendarMonthFragment.class);
        MethodBeat.o(43942);
        return monthFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(43943);
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
        MethodBeat.o(43943);
    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(43944);
        super.onDestroyView();
        EventBusUtil.unregister(this);
        MethodBeat.o(43944);
    }

    /**
     * Account switch. Events without an account are ignored. Otherwise the new gid goes into the
     * arguments, so a recreated fragment keeps it, and it is passed to the month fragment.
     */
    public void onEventMainThread(AccountEvent event) {
        MethodBeat.i(43945);
        if (event == null || event.getAccount() == null) {
            MethodBeat.o(43945);
            return;
        }
        this.gid = event.getAccount().getGid();
        getArguments().putString("key_gid", gid);
        monthFragment.setGid(gid);
        MethodBeat.o(43945);
    }

    @Override
    public void updatePrimaryColor() {
        MethodBeat.i(43948);
        super.updatePrimaryColor();
        MethodBeat.o(43948);
    }

    /**
     * The selected date is held by the month fragment. This only reads it from there.
     */
    @Override
    public CalendarDay getSelectedCalendar() {
        MethodBeat.i(43946);
        CalendarDay selectedDate = monthFragment.getSelectedDate();
        MethodBeat.o(43946);
        return selectedDate;
    }

    /**
     * Forwards the selection to the month fragment, which holds it.
     */
    @Override
    public void onCalendarSelected(CalendarDay current, boolean shouldScrollToIt) {
        MethodBeat.i(43947);
        monthFragment.setSelectedDate(current);
        MethodBeat.o(43947);
    }
}
