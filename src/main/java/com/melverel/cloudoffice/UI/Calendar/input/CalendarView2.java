/*
 * Callbacks for loading and updating CalendarSettings; a failed update passes the settings, and a
 * failed load passes a code and a message.
 */
package com.melverel.cloudoffice.UI.Calendar.input;

import com.melverel.cloudoffice.UI.Calendar.model.CalendarSettings;

public interface CalendarView2 extends BaseView {

    void onSettingsLoaded(CalendarSettings result);

    void onSettingsUpdated(CalendarSettings result);

    void onSettingsUpdateFailed(CalendarSettings result);

    void onSettingsLoadFailed(int code, String message);

}
