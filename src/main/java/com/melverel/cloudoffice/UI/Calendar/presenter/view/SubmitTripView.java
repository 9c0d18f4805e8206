/*
 * Receives a UnionIdModel on success or on failure; no loading callback is declared here.
 */
package com.melverel.cloudoffice.UI.Calendar.presenter.view;

import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.model.UnionIdModel;

public interface SubmitTripView extends BaseView {
    void onFailure(UnionIdModel result);

    void onSuccess(UnionIdModel result);
}
