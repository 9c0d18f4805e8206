package com.melverel.cloudoffice.UI.Message.util;

/**
 * The avatar loader of the chat part.
 */
public class AvatarLoader {

    public AvatarLoader() {
    }
}
