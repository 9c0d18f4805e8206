package com.melverel.cloudoffice.UI.Message.entity;

/**
 * The image entity of the chat part.
 */
public class ImageEntity {

    public ImageEntity() {
    }
}
