/*
 * Boolean callbacks for agreeing or refusing with a CalendarInviteReply, and for a status string.
 */
package com.melverel.cloudoffice.UI.Calendar.input;

import com.melverel.cloudoffice.UI.Calendar.model.CalendarInviteReply;

public interface ItemCheckView extends BaseView {

    boolean onAgree(CalendarInviteReply reply);

    boolean onRefuse(CalendarInviteReply reply);

    boolean onStatus(String status);

}
