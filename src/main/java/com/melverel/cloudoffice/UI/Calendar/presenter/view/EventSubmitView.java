/*
 * Receives a CalendarTimeResult on success or on failure, plus showLoading with the prompt text to
 * display.
 */
package com.melverel.cloudoffice.UI.Calendar.presenter.view;

import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarTimeResult;

public interface EventSubmitView extends BaseView {
    void onFailure(CalendarTimeResult result);

    void onSuccess(CalendarTimeResult result);

    void showLoading(String message);
}
