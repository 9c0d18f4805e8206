package com.melverel.cloudoffice.UI.Calendar.input;

import com.melverel.cloudoffice.UI.Calendar.model.ScheduleTypeList;

public interface CategoryView extends BaseView {

    boolean onTypesLoaded(ScheduleTypeList result);

    boolean onTypesUpdated(ScheduleTypeList result);

    boolean onError(String message);

}
