package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.UI.Message.model.LocalHistoryResult;

/**
 * The local history view of the chat part.
 */
public interface LocalHistoryView {

    void onLocalHistoryLoaded(LocalHistoryResult arg0);
    void onLocalHistoryFail(int code, String message);
}
