package com.melverel.cloudoffice.UI.File.event;

import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Message stays null unless passed.
 */
public class StatusEvent {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public static void post(int status, String message) {
        StatusEvent event = new StatusEvent();
        event.status = status;
        event.message = message;
        EventBusUtil.post(event);
    }

    /** The action picked in the add dialog. */
    public int getAction() {
        return getStatus();
    }

    /** The key of the screen the dialog was opened for. */
    public String getKey() {
        return getMessage();
    }
}
