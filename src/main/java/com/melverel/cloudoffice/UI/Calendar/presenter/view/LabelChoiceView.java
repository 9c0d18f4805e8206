/*
 * Two pairs of outcomes, each carrying a CalendarLabelModel: onSuccess and onFailure for one
 * request, onUpdateSuccess and onUpdateFailure for an update request.
 */
package com.melverel.cloudoffice.UI.Calendar.presenter.view;

import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarLabelModel;

public interface LabelChoiceView extends BaseView {
    void onFailure(CalendarLabelModel result);

    void onSuccess(CalendarLabelModel result);

    void onUpdateFailure(CalendarLabelModel result);

    void onUpdateSuccess(CalendarLabelModel result);
}
