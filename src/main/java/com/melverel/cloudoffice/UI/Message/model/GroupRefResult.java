package com.melverel.cloudoffice.UI.Message.model;

import com.melverel.cloudoffice.UI.Message.entity.Tgroup;

import org.json.JSONObject;

/**
 * Only tid is parsed; group is filled separately through setGroup and is null until then.
 */
public class GroupRefResult extends com.melverel.cloudoffice.Base.New.JsonResponse {
    private String tid;
    private Tgroup group;

    public GroupRefResult() {
    }

    public GroupRefResult(boolean state, int errcode, String error) {
        super(state, errcode, error);
    }

    @Override
    protected void parseData(JSONObject json) {
        tid = json.optString("tid");
    }

    public String getTid() {
        return tid;
    }

    public Tgroup getGroup() {
        return group;
    }

    public void setGroup(Tgroup group) {
        this.group = group;
    }

    private String resultCode;
    private String resultMessage;

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }
}
