package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.UI.Message.model.MessageMidResult;

/**
 * The message mid view of the chat part.
 */
public interface MessageMidView {

    void onMidUpdated(MessageMidResult arg0);
    void onMidUpdateFail(int code, String message);
}
