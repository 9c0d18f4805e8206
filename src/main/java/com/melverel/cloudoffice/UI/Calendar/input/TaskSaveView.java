/*
 * View contract for schedule searches: loading, error and end messages, and a ScheduleListModel
 * result.
 */
package com.melverel.cloudoffice.UI.Calendar.input;

import com.melverel.cloudoffice.UI.Calendar.model.ScheduleListModel;

public interface TaskSaveView extends BaseView {

    void showLoading(String message);

    void onSearchError(String message);
    void onSearchEnd(String message);

    void onSearchResult(ScheduleListModel result);

}
