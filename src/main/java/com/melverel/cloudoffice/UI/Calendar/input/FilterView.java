package com.melverel.cloudoffice.UI.Calendar.input;

import com.melverel.cloudoffice.UI.Calendar.model.CalendarDayModel;

public interface FilterView extends BaseView {

    void onDayLoaded(CalendarDayModel result);

    void showMessage(String message);

    void showTitle(String message);

}
