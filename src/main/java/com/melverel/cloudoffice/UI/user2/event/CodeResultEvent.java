package com.melverel.cloudoffice.UI.user2.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

public class CodeResultEvent {

    private String message;
    private int code;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Posts a result code with its message. Both fields are set before posting, so a subscriber
     * sees both values on delivery.
     */
    public static void post(int code, String message) {
        MethodBeat.i(42073);
        CodeResultEvent event = new CodeResultEvent();
        event.setCode(code);
        event.setMessage(message);
        EventBusUtil.post(event);
        MethodBeat.o(42073);
    }
}
