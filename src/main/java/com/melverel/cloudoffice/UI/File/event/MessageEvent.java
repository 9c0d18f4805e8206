package com.melverel.cloudoffice.UI.File.event;

import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Message starts empty; the two-argument post leaves detail null.
 */
public class MessageEvent {
    private String message = "";
    private boolean success;

    public boolean isSuccess() {
        return success;
    }


    public String getMessage() {
        return message;
    }


    public static void post(String message, boolean success) {
        MessageEvent event = new MessageEvent();
        event.message = message;
        event.success = success;
        EventBusUtil.post(event);
    }
    private String detail;

    /**
     * Adds detail, which has no getter here.
     */
    public static void post(String message, boolean success, String detail) {
        MessageEvent event = new MessageEvent();
        event.message = message;
        event.success = success;
        event.detail=detail;
        EventBusUtil.post(event);
    }
}
