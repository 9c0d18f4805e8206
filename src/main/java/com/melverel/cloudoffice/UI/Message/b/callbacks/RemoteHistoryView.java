package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.UI.Message.model.RemoteHistoryResult;

/**
 * The remote history view of the chat part.
 */
public interface RemoteHistoryView {

    void onRemoteHistoryFail(int arg0, String arg1);
    void onRemoteHistoryLoaded(RemoteHistoryResult arg0);
}
