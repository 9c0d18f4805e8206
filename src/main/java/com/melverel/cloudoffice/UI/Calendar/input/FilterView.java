/*
 * View contract for a loaded CalendarDayModel, a load failure message and a loading message.
 */
package com.melverel.cloudoffice.UI.Calendar.input;

import com.melverel.cloudoffice.UI.Calendar.model.CalendarDayModel;

public interface FilterView extends BaseView {

    void onCalendarDayLoaded(CalendarDayModel result);

    void onLoadFailed(String message);

    void showLoading(String message);

}
