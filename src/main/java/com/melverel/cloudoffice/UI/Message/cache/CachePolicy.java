package com.melverel.cloudoffice.UI.Message.cache;

/**
 * The cache policy of the chat part.
 */
public class CachePolicy {

    public CachePolicy() {
    }

}
