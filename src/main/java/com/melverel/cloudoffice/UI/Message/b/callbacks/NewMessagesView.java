package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.UI.Message.model.NewMessagesResult;

/**
 * The new messages view of the chat part.
 */
public interface NewMessagesView {

    void onNewMessagesLoaded(NewMessagesResult arg0);
    void onNewMessagesFail(int code, String message);
}
