package com.melverel.cloudoffice.UI.Calendar.mvp.view;

import com.melverel.cloudoffice.UI.Calendar.model.FlagResult;
import com.melverel.cloudoffice.UI.Calendar.presenter.view.FlagServiceView;

/**
 * Attend (follow) or cancel attending an event, sent through CalendarSyncApi.updateCalendarInvite.
 * The presenter reports the requested flag (true = attend); isAttendChoose is true when the user
 * cancelled attending, so it is the opposite of that flag.
 */
public interface CalendarAttendView extends FlagServiceView {

    void onAttendSuccess(boolean isAttendChoose, FlagResult data);

    void onAttendFailed(boolean isAttendChoose, int code, String error);

    @Override
    default void onSuccess(boolean enabled, FlagResult result) {
        onAttendSuccess(!enabled, result);
    }

    @Override
    default void onFailure(boolean enabled, int code, String message) {
        onAttendFailed(!enabled, code, message);
    }
}
