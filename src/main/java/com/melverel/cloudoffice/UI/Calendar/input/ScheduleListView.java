/*
 * View contract for loaded or updated CalendarRemark values and for refresh and load-more
 * triggers.
 */
package com.melverel.cloudoffice.UI.Calendar.input;

import com.melverel.cloudoffice.UI.Calendar.model.CalendarRemark;

public interface ScheduleListView extends BaseView {

    void onRemarkLoaded(CalendarRemark result);

    void onRemarkUpdated(CalendarRemark result);

    void onRefresh();

    void onLoadMore();

}
