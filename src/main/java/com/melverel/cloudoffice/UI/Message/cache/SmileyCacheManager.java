package com.melverel.cloudoffice.UI.Message.cache;

/**
 * The smiley cache manager of the chat part.
 */
public class SmileyCacheManager {

    public SmileyCacheManager() {
    }

    private String instance;

    public String getInstance() {
        return instance;
    }
}
