/*
 * Boolean callbacks for CalendarTimeResult loads and updates, and for an error message.
 */
package com.melverel.cloudoffice.UI.Calendar.input;

import com.melverel.cloudoffice.UI.Calendar.model.CalendarTimeResult;

public interface PlanView extends BaseView {

    boolean onTimeLoaded(CalendarTimeResult result);

    boolean onTimeUpdated(CalendarTimeResult result);

    boolean onError(String message);


}
