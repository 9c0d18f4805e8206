package com.melverel.cloudoffice.UI.Calendar.input;

import com.melverel.cloudoffice.UI.Calendar.model.CalendarNoticeList;

public interface ColorView extends BaseView {

    boolean onNoticeLoaded(CalendarNoticeList result);

    boolean onNoticeUpdated(CalendarNoticeList result);

    boolean showMessage(String message);

}
