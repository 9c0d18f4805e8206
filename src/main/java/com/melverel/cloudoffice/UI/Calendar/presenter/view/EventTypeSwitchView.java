package com.melverel.cloudoffice.UI.Calendar.presenter.view;

import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.model.ActionResult;

public interface EventTypeSwitchView extends BaseView {
    void onFailure(ActionResult result);

    void onSuccess(ActionResult result);

    void showLoading(String message);
}
