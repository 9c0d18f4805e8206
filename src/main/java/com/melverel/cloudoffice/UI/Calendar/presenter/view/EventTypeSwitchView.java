/*
 * Success and failure each receive an ActionResult and return a boolean to the caller; showLoading
 * takes the prompt text.
 */
package com.melverel.cloudoffice.UI.Calendar.presenter.view;

import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.model.ActionResult;

public interface EventTypeSwitchView extends BaseView {
    boolean onFailure(ActionResult result);

    boolean onSuccess(ActionResult result);

    void showLoading(String message);
}
