package com.melverel.cloudoffice.UI.Message.model;

import com.melverel.cloudoffice.UI.Message.entity.Tgroup;

import org.json.JSONObject;

/**
 * Wraps a group set through setGroup; parseData reads nothing, so the group stays null until set.
 */
public class GroupHolder extends com.melverel.cloudoffice.Base.New.JsonResponse {
    private Tgroup group;


    public Tgroup getGroup() {
        return group;
    }

    public void setGroup(Tgroup group) {
        this.group = group;
    }

    public GroupHolder() {
    }

    public GroupHolder(boolean state, int errcode, String error) {
        super(state, errcode, error);
    }

    @Override
    protected void parseData(JSONObject json) {

    }
}
