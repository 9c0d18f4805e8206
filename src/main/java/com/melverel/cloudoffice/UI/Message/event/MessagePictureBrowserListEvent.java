package com.melverel.cloudoffice.UI.Message.event;

import java.io.Serializable;
import java.util.List;

/**
 * Picture list with the position to open first; the list is untyped and the position should index
 * into it.
 */
public class MessagePictureBrowserListEvent implements Serializable {
    private List pictures;
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public List getPictures() {
        return pictures;
    }

    public void setPictures(List pictures) {
        this.pictures = pictures;
    }
}
