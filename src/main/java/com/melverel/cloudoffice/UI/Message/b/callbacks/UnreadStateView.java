package com.melverel.cloudoffice.UI.Message.b.callbacks;

/**
 * The unread state view of the chat part.
 */
public interface UnreadStateView {

    void onUnreadStateChanged(boolean arg0);
}
