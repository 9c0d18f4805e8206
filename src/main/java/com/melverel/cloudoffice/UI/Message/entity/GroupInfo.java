package com.melverel.cloudoffice.UI.Message.entity;

import com.tencent.matrix.trace.core.MethodBeat;

import com.melverel.cloudoffice.Base.New.JsonResponse;

import org.json.JSONObject;

/**
 * Response for a group. parseData reads only group_id from the JSON. type and label have to be set
 * by hand.
 */
public class GroupInfo extends JsonResponse {
    private int groupId;
    private int type;
    private String label;



    public GroupInfo() {
        super();
    }

    public GroupInfo(boolean status, int code, String msg) {
        super(status, code, msg);
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    @Override
    protected void parseData(JSONObject json) {
        MethodBeat.i(56718);
        this.setGroupId(json.optInt("group_id"));
        MethodBeat.o(56718);
    }

    
}
