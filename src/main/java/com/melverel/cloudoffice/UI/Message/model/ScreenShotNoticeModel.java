package com.melverel.cloudoffice.UI.Message.model;

/**
 * The screen shot notice model of the chat part.
 */
public class ScreenShotNoticeModel {

    public ScreenShotNoticeModel() {
    }
}
