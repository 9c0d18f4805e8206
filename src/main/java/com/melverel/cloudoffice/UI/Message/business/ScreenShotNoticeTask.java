package com.melverel.cloudoffice.UI.Message.business;

/**
 * The screen shot notice task of the chat part.
 */
public class ScreenShotNoticeTask {

    public ScreenShotNoticeTask() {
    }


    public void setResultListener(None resultListener) {
        this.resultListener = resultListener;
    }
}
