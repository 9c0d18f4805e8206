package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.UI.Message.model.UnreadCountResult;

/**
 * The unread count view of the chat part.
 */
public interface UnreadCountView {

    void onUnreadCountLoaded(UnreadCountResult arg0);
}
