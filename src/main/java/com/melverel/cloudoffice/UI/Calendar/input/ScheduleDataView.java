/*
 * MvpView contract that supplies the search keyword, sort order and page index, then shows
 * ScheduleSearchModel results along with an append flag.
 */
package com.melverel.cloudoffice.UI.Calendar.input;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Calendar.model.ScheduleSearchModel;

public interface ScheduleDataView extends MvpView {

    String getSearchKeyword();

    String getSortOrder();

    int getPageIndex();

    void showSchedules(ScheduleSearchModel result, boolean append);

}
