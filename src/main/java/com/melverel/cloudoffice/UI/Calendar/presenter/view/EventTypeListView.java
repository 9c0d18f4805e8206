package com.melverel.cloudoffice.UI.Calendar.presenter.view;

import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.model.ScheduleTypeList;

public interface EventTypeListView extends BaseView {
    void onFailure(ScheduleTypeList result);

    void onSuccess(ScheduleTypeList result);

    void showLoading(String message);
}
