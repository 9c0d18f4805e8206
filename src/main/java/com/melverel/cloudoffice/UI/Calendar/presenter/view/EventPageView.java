/*
 * Success delivers an IdListModel; failure carries just the error code and message instead of a
 * model.
 */
package com.melverel.cloudoffice.UI.Calendar.presenter.view;

import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.model.IdListModel;

public interface EventPageView extends BaseView {
    void onFailure(int code, String message);

    void onSuccess(IdListModel result);
}
