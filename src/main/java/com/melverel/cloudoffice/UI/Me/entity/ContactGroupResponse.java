package com.melverel.cloudoffice.UI.Me.entity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.entity.BaseResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取权限组返回信息
 */
public class ContactGroupResponse extends BaseResult {
    private List<PermissionGroup> groups;

    public List<PermissionGroup> getGroups() {
        MethodBeat.i(76700);
        if (groups == null) {
            groups = new ArrayList<PermissionGroup>();

        }
        MethodBeat.o(76700);
        return groups;
    }


    /**
     * Malformed JSON is only logged, so the caller gets a response with whatever had been parsed
     * before the error, possibly empty.
     */
    public static ContactGroupResponse parse(String response, String userId, String gid) {
        MethodBeat.i(76701);
        ContactGroupResponse groupResponse = new ContactGroupResponse();
        try {
            JSONObject json = new JSONObject(response);
            groupResponse.readBaseJson(json);
            json = json.optJSONObject("data");
            if (json != null) {
                JSONArray array = json.optJSONArray("list");
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject item = array.optJSONObject(i);
                        // Entries that are not objects are skipped.
                        if (item != null) {
                            PermissionGroup group = PermissionGroup.fromJson(item,
                                    userId,
                                    gid);
                            groupResponse.getGroups()
                                    .add(group);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodBeat.o(76701);
        return groupResponse;
    }
}
