package com.melverel.cloudoffice.UI.user.contact.entity;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 联系人组信息
 */
public class ContactGroup4 {

    public String groupId;

    public String groupName;

    public int total;

    private List<ContactItem> members;

    public ContactGroup4() {
    }

    /**
     * Missing keys give empty strings and a total of 0.
     */
    public ContactGroup4(JSONObject json) {
        MethodBeat.i(63210);
        groupId = json.optString("group_id");
        groupName = json.optString("group_name");
        total = json.optInt("total");
        MethodBeat.o(63210);
    }

    /**
     * Created lazily and never filled by the JSON constructor; toJson does not write members
     * either.
     */
    public List<ContactItem> getMembers() {
        MethodBeat.i(63211);
        if (members == null) {
            members = new ArrayList<>();
        }
        MethodBeat.o(63211);
        return members;
    }

    /**
     * Returns null only if put throws, so callers should handle a null result.
     */
    public JSONObject toJson() {
        MethodBeat.i(63212);
        try {
            JSONObject json = new JSONObject();
            json.put("group_id", groupId);
            json.put("group_name", groupName);
            json.put("total", total);
            MethodBeat.o(63212);
            return json;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodBeat.o(63212);
        return null;
    }
}
