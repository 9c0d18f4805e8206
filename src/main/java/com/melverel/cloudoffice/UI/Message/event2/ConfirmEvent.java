package com.melverel.cloudoffice.UI.Message.event2;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Confirmation event with a flag and message, posted through EventBusUtil.
 */
public class ConfirmEvent {

    public boolean isConfirmed() {
        return confirmed;
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    private boolean confirmed;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    private String message;


    public static void post(boolean confirmed, String message) {
        MethodBeat.i(61943);

        ConfirmEvent result = new ConfirmEvent();
        result.setConfirmed(confirmed);
        result.setMessage(message);
        EventBusUtil.post(result);

        MethodBeat.o(61943);
    }
}
