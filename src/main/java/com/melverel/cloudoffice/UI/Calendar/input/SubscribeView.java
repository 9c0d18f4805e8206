package com.melverel.cloudoffice.UI.Calendar.input;

import com.melverel.cloudoffice.UI.Calendar.model.CalendarLabelModel;

public interface SubscribeView extends BaseView {

    void onLabelLoaded(CalendarLabelModel result);

    void onLabelAdded(CalendarLabelModel result);

    void onLabelChanged(CalendarLabelModel result);

    void onLabelRemoved(CalendarLabelModel result);
}
