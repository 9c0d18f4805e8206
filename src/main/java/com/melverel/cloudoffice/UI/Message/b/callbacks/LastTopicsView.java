package com.melverel.cloudoffice.UI.Message.b.callbacks;

/**
 * The last topics view of the chat part.
 */
public class LastTopicsView {

    public LastTopicsView() {
    }
}
