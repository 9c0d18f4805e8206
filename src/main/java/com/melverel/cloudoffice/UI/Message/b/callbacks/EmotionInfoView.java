package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.UI.Message.model.EmotionInfoResult;

/**
 * The emotion info view of the chat part.
 */
public interface EmotionInfoView {

    void onEmotionInfoLoaded(EmotionInfoResult arg0);
    void onEmotionInfoFail(int code, String message);
}
