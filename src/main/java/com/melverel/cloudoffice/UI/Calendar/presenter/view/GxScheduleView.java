package com.melverel.cloudoffice.UI.Calendar.presenter.view;

import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.model.GxScheduleModel;

public interface GxScheduleView extends BaseView {
    void onResult(GxScheduleModel result);
}
