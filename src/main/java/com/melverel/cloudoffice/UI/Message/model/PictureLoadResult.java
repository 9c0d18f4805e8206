package com.melverel.cloudoffice.UI.Message.model;

/**
 * The picture load result of the chat part.
 */
public class PictureLoadResult {

    public PictureLoadResult() {
    }

    private String target;

    public String getTarget() {
        return target;
    }
}
