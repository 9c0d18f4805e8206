package com.melverel.cloudoffice.UI.Message.manager;

/**
 * The talk group visibility manager of the chat part.
 */
public class TalkGroupVisibilityManager {

    public TalkGroupVisibilityManager() {
    }

    private String instance;

    public String getInstance() {
        return instance;
    }
}
