/*
 * View contract that shows an IdListModel, or a message with an integer code.
 */
package com.melverel.cloudoffice.UI.Calendar.input;

import com.melverel.cloudoffice.UI.Calendar.model.IdListModel;

public interface ShareView extends BaseView {

    void showMessage(int code, String message);

    void showIds(IdListModel result);

}
