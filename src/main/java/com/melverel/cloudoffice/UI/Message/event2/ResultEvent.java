package com.melverel.cloudoffice.UI.Message.event2;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Result event with a success flag and message, posted through EventBusUtil rather than EventBus
 * directly.
 */
public class ResultEvent {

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


    /**
     * Each call builds a new instance, so a later post never changes an earlier one.
     */
    public static void post(boolean success, String message) {
        MethodBeat.i(61934);

        ResultEvent result = new ResultEvent();
        result.setSuccess(success);
        result.setMessage(message);
        EventBusUtil.post(result);

        MethodBeat.o(61934);
    }

    private String groupId;
    private String state;

    public String getGroupId() {
        return groupId;
    }

    public String getState() {
        return state;
    }
}
