/*
 * Receives a StateModel on success and on failure alike; it declares no loading callback.
 */
package com.melverel.cloudoffice.UI.Calendar.presenter.view;

import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.model.StateModel;

public interface GyTriggerView extends BaseView {
    void onFailure(StateModel result);

    void onSuccess(StateModel result);
}
