package com.melverel.cloudoffice.UI.Message.b.callbacks;

/**
 * The remote history view of the chat part.
 */
public class RemoteHistoryView {

    public RemoteHistoryView() {
    }
}
