package com.melverel.cloudoffice.UI.Calendar.presenter.view;

import com.melverel.cloudoffice.UI.Calendar.model.ExtendedTimeResult;

/**
 * The finish screen's view: the presenter's submitGxSchedule result (GxScheduleView.onResult) is
 * handed on as the outcome of finishing the calendar event.
 */
public interface CalendarFinishView extends GxScheduleView {

    void onCalendarResult(ExtendedTimeResult result);

    @Override
    default void onResult(ExtendedTimeResult result) {
        onCalendarResult(result);
    }
}
