package com.melverel.cloudoffice.UI.Message.model;

import com.melverel.cloudoffice.UI.Message.entity.PictureMessage;

/**
 * The picture load result of the chat part.
 */
public class PictureLoadResult {

    public PictureLoadResult() {
    }

    private PictureMessage target;

    public PictureMessage getTarget() {
        return target;
    }
}
