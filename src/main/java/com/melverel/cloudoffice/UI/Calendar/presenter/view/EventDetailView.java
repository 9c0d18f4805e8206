package com.melverel.cloudoffice.UI.Calendar.presenter.view;

import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.model.EventDetailModel;

public interface EventDetailView extends BaseView {
    void onFailure(EventDetailModel result);

    void onSuccess(EventDetailModel result);

    void showLoading(String message);
}
