/*
 * View contract notified when a MeetingCalendar is loaded or updated.
 */
package com.melverel.cloudoffice.UI.Calendar.input;

import com.melverel.cloudoffice.UI.Calendar.model.MeetingCalendar;

public interface PeriodView extends BaseView {

    void onCalendarLoaded(MeetingCalendar result);

    void onCalendarUpdated(MeetingCalendar result);

}
