/*
 * View contract that receives ScheduleTypeList load success or failure, plus a request to show a
 * loading message.
 */
package com.melverel.cloudoffice.UI.Calendar.input;

import com.melverel.cloudoffice.UI.Calendar.model.ScheduleTypeList;

public interface CategoryView extends BaseView {

    boolean onTypesLoaded(ScheduleTypeList result);

    boolean onTypesLoadFailed(ScheduleTypeList result);

    void showLoading(String message);

}
