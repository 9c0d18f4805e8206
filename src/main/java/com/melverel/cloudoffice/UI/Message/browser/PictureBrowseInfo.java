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
}
