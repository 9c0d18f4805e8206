package com.melverel.cloudoffice.UI.Calendar.presenter.view;

import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.model.EventTypeSwitchModel;

public interface EventTypeSwitchView extends BaseView {
    void onFailure(EventTypeSwitchModel result);

    void onSuccess(EventTypeSwitchModel result);

    void showLoading(String message);
}
