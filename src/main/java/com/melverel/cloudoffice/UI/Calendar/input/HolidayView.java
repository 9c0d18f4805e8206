/*
 * View contract that receives a RawResult, or a message paired with an integer code.
 */
package com.melverel.cloudoffice.UI.Calendar.input;

import com.melverel.cloudoffice.UI.Calendar.model.RawResult;

public interface HolidayView extends BaseView {

    void onRawLoaded(RawResult result);

    void showMessage(int code, String message);

}
