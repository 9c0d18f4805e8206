package com.melverel.cloudoffice.UI.Message.helper;

/**
 * The draft manager of the chat part.
 */
public class DraftManager {

    public DraftManager() {
    }
}
