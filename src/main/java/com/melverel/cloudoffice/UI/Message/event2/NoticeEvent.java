package com.melverel.cloudoffice.UI.Message.event2;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Notice event with a success flag and message, posted through EventBusUtil.
 */
public class NoticeEvent {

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
        MethodBeat.i(61959);

        NoticeEvent result = new NoticeEvent();
        result.setSuccess(success);
        result.setMessage(message);
        EventBusUtil.post(result);

        MethodBeat.o(61959);
    }
}
