package com.melverel.cloudoffice.UI.Calendar.mvp.view;

import com.melverel.cloudoffice.UI.Calendar.input.BaseView;

/**
 * Results of removing an event, by event id.
 */
public interface CalendarDeleteView extends BaseView {

    boolean onRemoveSuccess(String eventId);

    boolean onRemoveFailed(String eventId);
}
