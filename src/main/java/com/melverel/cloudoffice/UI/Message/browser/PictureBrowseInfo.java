package com.melverel.cloudoffice.UI.Message.browser;

import java.util.List;

/**
 * The picture browse info of the chat part.
 */
public class PictureBrowseInfo {

    public PictureBrowseInfo() {
    }

    private List<String> keys;
    private int position;

    public void setKeys(List<String> keys) {
        this.keys = keys;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
