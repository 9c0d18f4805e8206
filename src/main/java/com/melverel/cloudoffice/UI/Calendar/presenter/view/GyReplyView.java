/*
 * Success delivers a RawResult; failure delivers only the error code and message.
 */
package com.melverel.cloudoffice.UI.Calendar.presenter.view;

import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.model.RawResult;

public interface GyReplyView extends BaseView {
    void onFailure(int code, String message);

    void onSuccess(RawResult result);
}
