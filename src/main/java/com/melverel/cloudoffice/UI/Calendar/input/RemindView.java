/*
 * View contract that both sets and is notified of loaded WeatherListModel calendar info.
 */
package com.melverel.cloudoffice.UI.Calendar.input;

import com.melverel.cloudoffice.UI.Calendar.model.WeatherListModel;

public interface RemindView extends BaseView {

    void setCalendarInfo(WeatherListModel result);

    void onCalendarInfoLoaded(WeatherListModel result);

}
