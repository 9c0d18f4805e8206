/*
 * Receives a TextResult on success or on failure, plus showLoading with the prompt text to
 * display.
 */
package com.melverel.cloudoffice.UI.Calendar.presenter.view;

import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.model.TextResult;

public interface EventDetailView extends BaseView {
    void onFailure(TextResult result);

    void onSuccess(TextResult result);

    void showLoading(String message);
}
