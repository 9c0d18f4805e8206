package com.melverel.cloudoffice.UI.Message.event;

import java.util.ArrayList;

public class MsgPicListCallbackDataEvent {

    /**
     * Untyped picture list returned to the caller.
     */
    private ArrayList pictures;


    public ArrayList getPictures() {
        return pictures;
    }

    public void setPictures(ArrayList pictures) {
        this.pictures = pictures;
    }
}
