/*
 * Declares only showLoading, which takes the text to show as a loading prompt.
 */
package com.melverel.cloudoffice.UI.Calendar.presenter.view;

import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.model.ScheduleTypeList;

public interface EventTypeListView extends BaseView {

    void showLoading(String message);
}
