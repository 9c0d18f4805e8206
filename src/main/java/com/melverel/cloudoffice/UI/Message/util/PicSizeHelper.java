package com.melverel.cloudoffice.UI.Message.util;

/**
 * The pic size helper of the chat part.
 */
public class PicSizeHelper {

    public PicSizeHelper() {
    }
}
