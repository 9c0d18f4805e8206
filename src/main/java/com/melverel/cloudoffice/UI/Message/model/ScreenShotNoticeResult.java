package com.melverel.cloudoffice.UI.Message.model;

/**
 * The screen shot notice result of the chat part.
 */
public class ScreenShotNoticeResult {

    public ScreenShotNoticeResult() {
    }
}
