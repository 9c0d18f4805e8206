package com.melverel.cloudoffice.UI.Me.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

public class AccountStatusModel extends BaseModel {

    private int auth;

    private int transferState;

    private int transferDays;

    private String groupName;

    private String groupId;

    private int bindMobile;

    private int securityKey;

    private int dismiss;

    public void setAuth(int auth) {
        this.auth = auth;
    }

    @Override
    protected void parseJson(JSONObject data) {
        MethodBeat.i(74884);
        setAuth(data.optInt("is_auth"));
        // is_transfer may arrive as a boolean or a number: true maps to 1, while a numeric value
        // is kept as sent, so 2 stays 2.
        setTransferState(data.optBoolean("is_transfer") ? 1 : data.optInt("is_transfer"));
        setTransferDays(data.optInt("transfer_days"));
        // Group name and id are set only when transfer_group_info is an object; otherwise both
        // stay as they were, null on a fresh model.
        if (data.has("transfer_group_info") && (data.optJSONObject("transfer_group_info") != null)) {
            JSONObject transferObj = data.optJSONObject("transfer_group_info");
            setGroupName(transferObj.optString("name"));
            setGroupId(transferObj.optString("gid"));
        }

        // Missing flag keys read as 0.
        setBindMobile(data.optInt("is_bind_mobile"));
        setSecurityKey(data.optInt("is_security_key"));
        setDismiss(data.optInt("dismiss"));
        MethodBeat.o(74884);
    }

    public int getDismiss() {
        return dismiss;
    }

    public void setDismiss(int dismiss) {
        this.dismiss = dismiss;
    }

    public int getTransferState() {
        return transferState;
    }

    public void setTransferState(int transferState) {
        this.transferState = transferState;
    }

    public int getTransferDays() {
        return transferDays;
    }

    public void setTransferDays(int transferDays) {
        this.transferDays = transferDays;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public int getBindMobile() {
        return bindMobile;
    }

    public void setBindMobile(int bindMobile) {
        this.bindMobile = bindMobile;
    }

    public int getSecurityKey() {
        return securityKey;
    }

    public void setSecurityKey(int securityKey) {
        this.securityKey = securityKey;
    }
}
