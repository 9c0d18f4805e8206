/*
 * Receives a CalendarInviteReply on success or failure; CalendarDetailView extends it to route the
 * agree or refuse reply to an invitation.
 */
package com.melverel.cloudoffice.UI.Calendar.presenter.view;

import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarInviteReply;

public interface CalendarFoldersView extends BaseView {
    void onFailure(CalendarInviteReply result);

    void onSuccess(CalendarInviteReply result);

    void showLoading(String message);
}
