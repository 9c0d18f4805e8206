package com.melverel.cloudoffice.UI.Calendar.presenter.view;

import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.model.SimpleResult;

public interface ScheduleDeleteView extends BaseView {
    void onFailure(SimpleResult result);

    void onSuccess(SimpleResult result);

    void showLoading(String message);
}
