package com.melverel.cloudoffice.UI.Calendar.Fragment;

import com.tencent.matrix.trace.core.MethodBeat;

public class DefaultCalendarShowFragment extends AbsCalendarShowFragment {
    @Override
    protected AbsCalendarMonthFragment createMonthFragment() {
        MethodBeat.i(44519);
        AbsCalendarMonthFragment.ArgsBuilder builder = new AbsCalendarMonthFragment.ArgsBuilder();
        // Passes gid, user, type and event-bus flag on, so the month fragment shows the same
        // calendar as this one.
        builder.setGid(gid).setUserId(userId).setCalendarType(calendarType).setEventBusFlag(eventBusFlag);

        AbsCalendarMonthFragment monthFragment = builder.create(DefaultCalendarMonthFragment.class);
        MethodBeat.o(44519);
        return monthFragment;
    }
}
