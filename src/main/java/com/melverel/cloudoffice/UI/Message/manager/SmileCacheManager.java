package com.melverel.cloudoffice.UI.Message.manager;

/**
 * The smile cache manager of the chat part.
 */
public class SmileCacheManager {

    public SmileCacheManager() {
    }

    private String instance;

    public String getInstance() {
        return instance;
    }
}
