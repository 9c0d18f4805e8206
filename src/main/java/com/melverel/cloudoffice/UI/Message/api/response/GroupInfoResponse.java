package com.melverel.cloudoffice.UI.Message.api.response;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.DefaultResponse;

import org.json.JSONObject;

public class GroupInfoResponse extends DefaultResponse {

    private String gid;

    public GroupInfoResponse(String gid) {
        this.gid = gid;
    }

    public GroupInfoResponse() {
    }

    public GroupInfoResponse(int state, String message) {
        MethodBeat.i(53600);
        setState(state == 1);
        setMessage(message);
        MethodBeat.o(53600);
    }

    /**
     * Nothing is parsed, so gid is only what the constructor received and stays null for the other
     * two constructors.
     */
    @Override
    protected void parseData(JSONObject d) {


    }


    public String getGid() {
        return gid;
    }

    private String errorMessage;
    private String message;
    private String messageId;
    private int state;

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getMessageId() {
        return messageId;
    }
}
