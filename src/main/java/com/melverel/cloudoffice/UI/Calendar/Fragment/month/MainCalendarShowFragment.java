package com.melverel.cloudoffice.UI.Calendar.Fragment.month;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.cloudoffice.UI.Calendar.listener.CalendarItemListener;
import com.melverel.cloudoffice.UI.Calendar.listener.CalendarSelectionCallback;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarResultEvent;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarSubmitTask;
import com.melverel.cloudoffice.UI.CommonUI.event.AccountEvent;
import com.melverel.cloudoffice.Util.EventBusUtil;

public class MainCalendarShowFragment extends DefaultCalendarShowFragment implements CalendarItemListener, CalendarSelectionCallback {

    /**
     * Cleared only while onCalendarSelected runs, so a programmatic selection updates the header
     * without echoing back to the parent.
     */
    boolean notifyParent = true;

    @Override
    protected AbsCalendarMonthFragment createMonthFragment() {
        MethodBeat.i(43916);
        AbsCalendarMonthFragment.FragmentArgsBuilder builder = new AbsCalendarMonthFragment.FragmentArgsBuilder();
        builder.setGid(gid)
                .setUserId(userId)
                .setCalendarType(calendarType)
                .setEventBusFlag(eventBusFlag);

        AbsCalendarMonthFragment fragment = builder.newFragment(MainCalendarMonthFragment.class);
        MethodBeat.o(43916);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(43917);
        super.onActivityCreated(savedInstanceState);
        // Shows today's header before any date event arrives.
        updateDateInfo(CalendarDay.today());

        // Registered here and unregistered in onDestroyView, so events are received only while the
        // view exists.
        EventBusUtil.register(this);
        MethodBeat.o(43917);
    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(43918);
        super.onDestroyView();
        EventBusUtil.unregister(this);
        MethodBeat.o(43918);
    }

    public void onEventMainThread(AccountEvent account) {
        MethodBeat.i(43919);
        if (account == null || account.getAccount() == null) {
            MethodBeat.o(43919);
            return;
        }
        // Updates both the stored arguments and the month fragment, so a recreated fragment keeps
        // the new account's group.
        gid = account.getAccount().getAccountName();
        getArguments().putString("key_gid", gid);
        monthFragment.setGid(gid);
        MethodBeat.o(43919);
    }

    @Override
    public void onCalendarSelected(CalendarDay calendarDay, boolean nofify) {
        MethodBeat.i(43920);
        if (monthFragment != null) {
            notifyParent = nofify;
            monthFragment.selectDate(calendarDay);
            notifyParent = true;
        }
        MethodBeat.o(43920);
    }

    @Override
    public CalendarDay getSelectedCalendar() {
        MethodBeat.i(43921);
        // Throws if called before monthFragment is set in onActivityCreated.
        CalendarDay day = monthFragment.getCurrentOrSelectedDate();
        MethodBeat.o(43921);
        return day;
    }

    @Override
    public void initData() {
        MethodBeat.i(43922);
        super.initData();
        MethodBeat.o(43922);
    }

    @Override
    public void onCalendarItemChanged(CalendarDay calendar,int dateViewDirection) {
        MethodBeat.i(43923);
        updateDateInfo(calendar);

        if (!notifyParent) {
            MethodBeat.o(43923);
            return;
        }
        if (getParentFragment() instanceof CalendarItemListener) {
            ((CalendarItemListener) getParentFragment()).onCalendarItemChanged(calendar,dateViewDirection);
        }
        MethodBeat.o(43923);
    }

    public void onEventMainThread(CalendarResultEvent event) {
        MethodBeat.i(43924);
        if (event == null || monthFragment == null) {
            MethodBeat.o(43924);
            return;
        }
        if (event.isFinishType()) {
            // Takes the lunar setting from the event rather than the settings, then redraws the
            // header for the current day.
            lunarEnabled = event.isChanged();
            updateDateInfo(monthFragment.getCurrentOrSelectedDate());
        }
        MethodBeat.o(43924);
    }

    public void onEventMainThread(CalendarSubmitTask event) {
        MethodBeat.i(43925);
        updateDateInfo(event.getCalendar());
        MethodBeat.o(43925);
    }
}
