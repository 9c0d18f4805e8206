/*
 * One callback, onResult, receives the ExtendedTimeResult; CalendarFinishView forwards it to
 * onCalendarResult.
 */
package com.melverel.cloudoffice.UI.Calendar.presenter.view;

import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.model.ExtendedTimeResult;

public interface GxScheduleView extends BaseView {
    void onResult(ExtendedTimeResult result);
}
