package com.melverel.cloudoffice.UI.Calendar.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONException;
import org.json.JSONObject;

public class CalendarInviteReply extends ApiResponse {
    private String status;

    public CalendarInviteReply(int code, String message) {
        super(code, message);
    }

    public CalendarInviteReply() {
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Each status check compares against a fixed string with the literal first, so a null status
     * gives false rather than throwing.
     */
    public boolean isAgree() {
        MethodBeat.i(45497);
        boolean equals = "agree".equals(this.status);
        MethodBeat.o(45497);
        return equals;
    }

    public boolean isRefuse() {
        MethodBeat.i(45498);
        boolean equals = "refuse".equals(this.status);
        MethodBeat.o(45498);
        return equals;
    }

    public boolean isAttent() {
        MethodBeat.i(45499);
        boolean equals = "attent".equals(this.status);
        MethodBeat.o(45499);
        return equals;
    }

    public boolean isCancel() {
        MethodBeat.i(45500);
        boolean equals = "cancel".equals(this.status);
        MethodBeat.o(45500);
        return equals;
    }

    /**
     * Invalid JSON is logged and swallowed. The caller then receives an empty reply whose status
     * checks all return false.
     */
    public static CalendarInviteReply parseReply(String json) {
        MethodBeat.i(45501);
        CalendarInviteReply calendarInviteReply = new CalendarInviteReply();
        try {
            fillFromJson(calendarInviteReply, new JSONObject(json));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodBeat.o(45501);
        return calendarInviteReply;
    }
}
