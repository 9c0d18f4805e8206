package com.melverel.cloudoffice.UI.Message.util;

/**
 * The file share helper of the chat part.
 */
public class FileShareHelper {

    public FileShareHelper() {
    }
}
