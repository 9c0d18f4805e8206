/*
 * Receives a CalendarEvent3 on success or failure; CalendarDetailView extends it and forwards
 * these to onDetailSuccess and onDetailFailed.
 */
package com.melverel.cloudoffice.UI.Calendar.presenter.view;

import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarEvent3;

public interface CycleEventView extends BaseView {
    void onFailure(CalendarEvent3 result);

    void onSuccess(CalendarEvent3 result);

    void showLoading(String message);
}
