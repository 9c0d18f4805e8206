package com.melverel.cloudoffice.UI.Calendar.presenter.view;

import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.model.ScheduleGyModel;

public interface ScheduleGyView extends BaseView {
    void onFailure(ScheduleGyModel result);

    void onSuccess(ScheduleGyModel result);

    void showLoading(String message);
}
