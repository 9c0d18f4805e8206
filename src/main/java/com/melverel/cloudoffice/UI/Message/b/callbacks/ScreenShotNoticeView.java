package com.melverel.cloudoffice.UI.Message.b.callbacks;

/**
 * The screen shot notice view of the chat part.
 */
public interface ScreenShotNoticeView {

    void onScreenShotNoticeLoaded(ScreenShotNoticeResult arg0);
}
