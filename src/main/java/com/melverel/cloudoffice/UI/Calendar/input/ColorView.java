/*
 * View contract for CalendarNoticeList load success or failure and for changes to a query string.
 */
package com.melverel.cloudoffice.UI.Calendar.input;

import com.melverel.cloudoffice.UI.Calendar.model.CalendarNoticeList;

public interface ColorView extends BaseView {

    boolean onLoadSuccess(CalendarNoticeList result);

    boolean onLoadFailed(CalendarNoticeList result);

    boolean onQueryChanged(String query);

}
