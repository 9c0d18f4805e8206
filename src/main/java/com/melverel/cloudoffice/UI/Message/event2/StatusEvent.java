package com.melverel.cloudoffice.UI.Message.event2;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Status event; note post takes message first, while the constructor takes success first.
 */
public class StatusEvent {


    public StatusEvent(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public static void post(String message, boolean success) {
        MethodBeat.i(61958);

        EventBusUtil.post(new StatusEvent(success, message));

        MethodBeat.o(61958);
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    private boolean success;
    private String message;

    private String action;
    private String key;
}
