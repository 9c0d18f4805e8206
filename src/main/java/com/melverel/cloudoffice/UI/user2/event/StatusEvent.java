package com.melverel.cloudoffice.UI.user2.event;

import com.tencent.matrix.trace.core.MethodBeat;

public class StatusEvent {

    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Both fields are set at construction. There is no post helper, so callers must post it
     * themselves.
     */
    public StatusEvent(boolean success, String message) {
        MethodBeat.i(42070);
        setSuccess(success);
        setMessage(message);
        MethodBeat.o(42070);
    }
}
