package com.melverel.cloudoffice.UI.Message.util.share;

/**
 * The pic share builder of the chat part.
 */
public class PicShareBuilder {

    public PicShareBuilder() {
    }
}
