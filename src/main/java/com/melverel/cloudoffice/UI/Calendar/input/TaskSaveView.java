package com.melverel.cloudoffice.UI.Calendar.input;

import com.melverel.cloudoffice.UI.Calendar.model.ScheduleListModel;

public interface TaskSaveView extends BaseView {

    void showMessage(String message);

    void showWarning(String message);

    void showScheduleList(ScheduleListModel result);

}
