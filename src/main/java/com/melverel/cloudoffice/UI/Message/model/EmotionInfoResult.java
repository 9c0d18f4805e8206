package com.melverel.cloudoffice.UI.Message.model;

import com.melverel.cloudoffice.Base.New.JsonResponse;

/**
 * The emotion info result of the chat part.
 */
public class EmotionInfoResult extends JsonResponse {

    public EmotionInfoResult() {
    }

    public EmotionInfoResult(boolean state, int code, String message) {
        super(state, code, message);
    }

}
