/*
 * Receives an EmptyResult on success or on failure, plus showLoading with the prompt text to
 * display.
 */
package com.melverel.cloudoffice.UI.Calendar.presenter.view;

import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.model.EmptyResult;

public interface EventUpdateView extends BaseView {
    void onFailure(EmptyResult result);

    void onSuccess(EmptyResult result);

    void showLoading(String message);
}
