package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.UI.Message.entity.MessageLocateResult;

/**
 * The message locate view of the chat part.
 */
public interface MessageLocateView {

    void onMessageLocated(MessageLocateResult arg0);
}
