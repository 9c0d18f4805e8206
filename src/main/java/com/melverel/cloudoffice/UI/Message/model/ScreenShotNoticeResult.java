package com.melverel.cloudoffice.UI.Message.model;

import com.melverel.cloudoffice.Base.New.JsonResponse;

/**
 * The screen shot notice result of the chat part.
 */
public class ScreenShotNoticeResult extends JsonResponse {

    public ScreenShotNoticeResult() {
    }

    public ScreenShotNoticeResult(boolean state, int code, String message) {
        super(state, code, message);
    }
}
