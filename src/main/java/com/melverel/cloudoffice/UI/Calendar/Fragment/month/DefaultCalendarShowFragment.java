package com.melverel.cloudoffice.UI.Calendar.Fragment.month;

import com.tencent.matrix.trace.core.MethodBeat;

public class DefaultCalendarShowFragment extends AbsCalendarShowFragment {

    @Override
    protected AbsCalendarMonthFragment createMonthFragment() {
        MethodBeat.i(43932);
        AbsCalendarMonthFragment.FragmentArgsBuilder builder = new AbsCalendarMonthFragment.FragmentArgsBuilder();
        builder.setGid(gid)
                .setUserId(userId)
                .setCalendarType(calendarType)
                .setEventBusFlag(eventBusFlag);
        AbsCalendarMonthFragment fragment = builder.newFragment(DefaultCalendarMonthFragment.class);
        MethodBeat.o(43932);
        return fragment;
    }

}
