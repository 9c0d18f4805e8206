package com.melverel.cloudoffice.UI.Calendar.mvp.view;

import com.melverel.cloudoffice.UI.Calendar.model.CalendarEvent3;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarInviteReply;
import com.melverel.cloudoffice.UI.Calendar.presenter.view.CalendarFoldersView;
import com.melverel.cloudoffice.UI.Calendar.presenter.view.CycleEventView;

/**
 * Detail screen callbacks: the event detail load (CalendarSyncApi.loadCycleEvent) and the agree or
 * refuse reply to an invitation (CalendarSyncApi.loadCalendarFolders), whose results the presenter
 * delivers through CycleEventView and CalendarFoldersView.
 */
public interface CalendarDetailView extends CycleEventView, CalendarFoldersView {

    boolean onDetailSuccess(CalendarEvent3 calendarEvent);

    boolean onDetailFailed(CalendarEvent3 calendarEvent);

    boolean onReplySuccess(CalendarInviteReply result);

    boolean onReplyFailed(CalendarInviteReply result);

    @Override
    default void onSuccess(CalendarEvent3 result) {
        onDetailSuccess(result);
    }

    @Override
    default void onFailure(CalendarEvent3 result) {
        onDetailFailed(result);
    }

    @Override
    default void onSuccess(CalendarInviteReply result) {
        onReplySuccess(result);
    }

    @Override
    default void onFailure(CalendarInviteReply result) {
        onReplyFailed(result);
    }
}
