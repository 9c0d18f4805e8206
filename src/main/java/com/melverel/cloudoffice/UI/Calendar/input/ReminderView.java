/*
 * Single callback that delivers an ExtendedTimeResult to the implementing view.
 */
package com.melverel.cloudoffice.UI.Calendar.input;

import com.melverel.cloudoffice.UI.Calendar.model.ExtendedTimeResult;

public interface ReminderView extends BaseView {

    void onTimeResult(ExtendedTimeResult result);

}
