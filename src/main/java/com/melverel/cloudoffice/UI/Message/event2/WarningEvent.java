package com.melverel.cloudoffice.UI.Message.event2;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Warning event with a success flag and message, posted through EventBusUtil.
 */
public class WarningEvent {

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    private String message;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    private boolean success;


    public static void post(boolean success, String message) {
        MethodBeat.i(61936);

        WarningEvent result = new WarningEvent();
        result.setSuccess(success);
        result.setMessage(message);
        EventBusUtil.post(result);

        MethodBeat.o(61936);
    }
}
