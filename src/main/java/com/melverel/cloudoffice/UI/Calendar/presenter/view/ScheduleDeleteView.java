/*
 * Success and failure each receive a SimpleResult and return a boolean; showLoading takes the
 * prompt text.
 */
package com.melverel.cloudoffice.UI.Calendar.presenter.view;

import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.model.SimpleResult;

public interface ScheduleDeleteView extends BaseView {
    boolean onFailure(SimpleResult result);

    boolean onSuccess(SimpleResult result);

    void showLoading(String message);
}
