package com.melverel.cloudoffice.UI.Calendar.presenter.view;

import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.model.TriggerStateModel;

public interface GyTriggerView extends BaseView {
    void onFailure(TriggerStateModel result);

    void onSuccess(TriggerStateModel result);
}
