/*
 * Success delivers a CalendarBasicModel; failure delivers only an error code and message, with no
 * result object.
 */
package com.melverel.cloudoffice.UI.Calendar.presenter.view;

import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarBasicModel;

public interface EventIgnoreView extends BaseView {
    void onFailure(int code, String message);

    void onSuccess(CalendarBasicModel result);
}
