package com.melverel.cloudoffice.UI.Message.presenter4;

/**
 * The cache request of the chat part.
 */
public class CacheRequest {

    public CacheRequest() {
    }

}
