package com.melverel.cloudoffice.UI.Message.util;

/**
 * The image load helper of the chat part.
 */
public class ImageLoadHelper {

    public ImageLoadHelper() {
    }
}
