package com.melverel.cloudoffice.UI.Calendar.presenter.view;

import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarFoldersModel;

public interface CalendarFoldersView extends BaseView {
    void onFailure(CalendarFoldersModel result);

    void onSuccess(CalendarFoldersModel result);

    void showLoading(String message);
}
