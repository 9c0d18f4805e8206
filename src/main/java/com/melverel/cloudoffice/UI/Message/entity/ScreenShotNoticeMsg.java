package com.melverel.cloudoffice.UI.Message.entity;

/**
 * The screen shot notice msg of the chat part.
 */
public class ScreenShotNoticeMsg implements java.io.Serializable {

    public ScreenShotNoticeMsg() {
    }
}
