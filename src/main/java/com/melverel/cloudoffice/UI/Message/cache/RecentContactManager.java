package com.melverel.cloudoffice.UI.Message.cache;

/**
 * The recent contact manager of the chat part.
 */
public class RecentContactManager {

    public RecentContactManager() {
    }

    private String instance;

    public String getInstance() {
        return instance;
    }
}
