/*
 * View contract that receives a loaded CalendarBasicModel, or an error with a code and a message.
 */
package com.melverel.cloudoffice.UI.Calendar.input;

import com.melverel.cloudoffice.UI.Calendar.model.CalendarBasicModel;

public interface NoteView extends BaseView {

    void onBasicLoaded(CalendarBasicModel result);

    void showError(int code, String message);

}
