package com.melverel.cloudoffice.UI.user.first.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * 新手引导
 */
public class FirstUsedEvent {

    private int code;
    private String message;

    public FirstUsedEvent(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    /** The identity key of the screen the guide was shown for (what post() was given as message). */
    public String getKey() {
        return message;
    }

    public static void post(int code, String message) {
        MethodBeat.i(67033);
        // Code 0 means nothing to report, so only a non-zero code reaches the event bus.
        if (code != 0) {
            EventBusUtil.post(new FirstUsedEvent(code, message));
        }
        MethodBeat.o(67033);
    }
}
