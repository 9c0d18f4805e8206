package com.melverel.cloudoffice.UI.Calendar.presenter.view;

import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarEventAddModel;

public interface CalendarEventAddView extends BaseView {
    void onFailure(CalendarEventAddModel result);

    void onSuccess(CalendarEventAddModel result);

    void showLoading(String message);
}
