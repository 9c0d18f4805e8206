/*
 * View contract that receives a CalendarEventList when events are loaded or updated.
 */
package com.melverel.cloudoffice.UI.Calendar.input;

import com.melverel.cloudoffice.UI.Calendar.model.CalendarEventList;

public interface RelationView extends BaseView {

    void onEventsLoaded(CalendarEventList result);

    void onEventsUpdated(CalendarEventList result);

}
