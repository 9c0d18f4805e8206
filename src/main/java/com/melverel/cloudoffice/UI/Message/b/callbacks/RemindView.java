package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.UI.Calendar.model.CalendarSettings;
import com.melverel.cloudoffice.UI.Calendar.model.WeatherListModel;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Message.model.PickCodeResult;

/**
 * View callbacks pairing showError6 for failures with onHistoryLoaded for a PickCodeResult.
 */
public interface RemindView extends MvpView{

    void showError6(int code, String error);

    void onHistoryLoaded(PickCodeResult history);

    void refresh();
    void setCalendarInfo(WeatherListModel data);
    void onTagChanged(int tagType, String gid);
    void onCalendarInfoLoaded(WeatherListModel data);
    void handleCalendarAction(CalendarSettings data);
}
