package com.melverel.cloudoffice.UI.Message.builder;

/**
 * The upload item of the chat part.
 */
public class UploadItem {

    public UploadItem() {
    }
}
