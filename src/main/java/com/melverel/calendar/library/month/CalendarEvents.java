package com.melverel.calendar.library.month;

import com.melverel.calendar.library.CalendarDay;

import java.util.Set;

/**
 * The event bars of the month shown, laid out in lanes (see {@link CalendarEventSet}); built by
 * {@link CalendarEventsFactory}.
 */
public class CalendarEvents extends CalendarEventSet {

    public CalendarDay getSelectedDay() {
        return selectedDay;
    }

    /** The work days (yyyy-MM-dd) of the month, shown with the work label. */
    public void setTagSet(Set<String> tagSet) {
        setAllowedTags(tagSet);
    }

    /** The rest days (yyyy-MM-dd) of the month, shown with the rest label. */
    public void setLabelSet(Set<String> labelSet) {
        setBlockedTags(labelSet);
    }
}
