/*
 * Both outcomes repeat the requested boolean: success adds a FlagResult, failure an error code and
 * message.
 */
package com.melverel.cloudoffice.UI.Calendar.presenter.view;

import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.model.FlagResult;

public interface FlagServiceView extends BaseView {
    void onSuccess(boolean enabled, FlagResult result);

    void onFailure(boolean enabled, int code, String message);
}
