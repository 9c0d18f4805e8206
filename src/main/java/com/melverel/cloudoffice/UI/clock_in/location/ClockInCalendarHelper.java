package com.melverel.cloudoffice.UI.clock_in.location;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.cloudoffice.Util.config.SettingManager;

public class ClockInCalendarHelper {
    /**
     * Today's date by server time: the stored offset is added to the device clock. For example, an
     * offset of 120000 ms at device time 23:59 gives the next day.
     */
    public static CalendarDay getServerDate() {
        MethodBeat.i(84377);
        long after = SettingManager.getInstance().getGlobalSettings().getServerTimeOffset();
        long current = after + System.currentTimeMillis();
        CalendarDay day = CalendarDay.from(current);
        MethodBeat.o(84377);
        return day;
    }

    public static CalendarDay getToday() {
        return getServerDate();
    }
}
