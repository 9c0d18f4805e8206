/*
 * Receives a CalendarRemark on success or failure, and signals waiting through showProgress and
 * hideProgress rather than a message-bearing showLoading.
 */
package com.melverel.cloudoffice.UI.Calendar.presenter.view;

import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarRemark;

public interface RemarkSaveView extends BaseView {
    void hideProgress();

    void onFailure(CalendarRemark result);

    void onSuccess(CalendarRemark result);

    void showProgress();
}
