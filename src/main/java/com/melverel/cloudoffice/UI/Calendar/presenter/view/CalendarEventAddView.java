/*
 * View callbacks that receive a CalendarCreateResult on success or on failure, plus showLoading
 * with the prompt text to display.
 */
package com.melverel.cloudoffice.UI.Calendar.presenter.view;

import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarCreateResult;

public interface CalendarEventAddView extends BaseView {
    void onFailure(CalendarCreateResult result);

    void onSuccess(CalendarCreateResult result);

    void showLoading(String message);
}
