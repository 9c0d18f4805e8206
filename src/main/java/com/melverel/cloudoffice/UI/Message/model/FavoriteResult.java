package com.melverel.cloudoffice.UI.Message.model;

import com.melverel.cloudoffice.Base.New.JsonResponse;

/**
 * The favorite result of the chat part.
 */
public class FavoriteResult extends JsonResponse {

    public FavoriteResult() {
    }

    public FavoriteResult(boolean state, int code, String message) {
        super(state, code, message);
    }

}
