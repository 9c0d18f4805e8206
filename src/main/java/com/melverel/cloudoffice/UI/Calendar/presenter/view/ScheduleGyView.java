/*
 * Receives a JsonResult on success or on failure, plus showLoading with the prompt text to
 * display.
 */
package com.melverel.cloudoffice.UI.Calendar.presenter.view;

import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.model.JsonResult;

public interface ScheduleGyView extends BaseView {
    void onFailure(JsonResult result);

    void onSuccess(JsonResult result);

    void showLoading(String message);
}
