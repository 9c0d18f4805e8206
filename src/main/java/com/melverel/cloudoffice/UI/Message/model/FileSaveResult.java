package com.melverel.cloudoffice.UI.Message.model;

import com.melverel.cloudoffice.Base.New.JsonResponse;

/**
 * The file save result of the chat part.
 */
public class FileSaveResult extends JsonResponse {

    public FileSaveResult() {
    }

    public FileSaveResult(boolean state, int code, String message) {
        super(state, code, message);
    }

}
