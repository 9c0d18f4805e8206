/*
 * Single callback that delivers a loaded CalendarPage to the view.
 */
package com.melverel.cloudoffice.UI.Calendar.input;

import com.melverel.cloudoffice.UI.Calendar.model.CalendarPage;

public interface TemplateView extends BaseView {

    void onPageLoaded(CalendarPage result);

}
