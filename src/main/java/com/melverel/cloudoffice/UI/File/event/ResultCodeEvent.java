package com.melverel.cloudoffice.UI.File.event;

import de.greenrobot.event.EventBus;

/**
 * Code defaults to 0 and message to empty before post overwrites both.
 */
public class ResultCodeEvent {
    private int code = 0;
    private String message = "";
    public static void post(int code, String message) {
        ResultCodeEvent event =new ResultCodeEvent();
        event.code = code;
        event.message = message;
        EventBus.getDefault().post(event);
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }
}
