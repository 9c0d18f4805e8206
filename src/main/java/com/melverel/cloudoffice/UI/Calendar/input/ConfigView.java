/*
 * View contract that receives a loaded CalendarRemark, or a message paired with an integer code.
 */
package com.melverel.cloudoffice.UI.Calendar.input;

import com.melverel.cloudoffice.UI.Calendar.model.CalendarRemark;

public interface ConfigView extends BaseView {

    void onRemarkLoaded(CalendarRemark result);

    void showMessage(int code, String message);

}
