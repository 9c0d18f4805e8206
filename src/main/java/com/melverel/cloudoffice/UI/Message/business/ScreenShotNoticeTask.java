package com.melverel.cloudoffice.UI.Message.business;

/**
 * The screen shot notice task of the chat part.
 */
public class ScreenShotNoticeTask {

    public ScreenShotNoticeTask() {
    }

}
