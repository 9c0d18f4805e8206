package com.melverel.cloudoffice.UI.Message.b.callbacks;

/**
 * The local history view of the chat part.
 */
public class LocalHistoryView {

    public LocalHistoryView() {
    }
}
