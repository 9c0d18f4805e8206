package com.melverel.cloudoffice.UI.Message.b.callbacks;

/**
 * The local message view of the chat part.
 */
public class LocalMessageView {

    public LocalMessageView() {
    }
}
