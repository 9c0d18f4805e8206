/*
 * Boolean callbacks that fetch members by an id string and receive loaded or updated
 * CalendarEvent3 values.
 */
package com.melverel.cloudoffice.UI.Calendar.input;

import com.melverel.cloudoffice.UI.Calendar.model.CalendarEvent3;

public interface MemberView extends BaseView {

    boolean fetchMembers(String id);

    boolean onEventLoaded(CalendarEvent3 result);

    boolean onEventUpdated(CalendarEvent3 result);

}
