package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.UI.Message.model.LocalMessageResult;

/**
 * The local message view of the chat part.
 */
public interface LocalMessageView {

    void onLocalMessagesLoaded(LocalMessageResult arg0);
    void showError(int code, String message);
}
