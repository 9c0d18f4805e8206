package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.Base.New.MvpView;

import com.melverel.cloudoffice.UI.Message.model.ScreenShotNoticeResult;

/**
 * The screen shot notice view of the chat part.
 */
public interface ScreenShotNoticeView extends MvpView {

    void onScreenShotNoticeLoaded(ScreenShotNoticeResult arg0);
}
