package com.melverel.cloudoffice.UI.user.contact.crossgroup.model;

import com.melverel.cloudoffice.UI.user.contact.entity.BaseResult;
import com.melverel.cloudoffice.UI.user.contact.event2.SortKeyComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 某个分组的所有成员
 */
public class CrossGroupMemberList extends BaseResult {

    /**
     * Created lazily, so getMembers never returns null.
     */
    private List<CrossGroupMember> members;

    public List<CrossGroupMember> getMembers() {
        if (members == null) {
            members = new ArrayList<>();
        }
        return members;
    }

    /**
     * Parses a response whose "data" array holds member objects. Non-object entries are skipped.
     * On malformed JSON it returns whatever was parsed before the error.
     */
    public static CrossGroupMemberList fromJson(String json) {
        CrossGroupMemberList result = new CrossGroupMemberList();
        try {
            JSONObject jsonObject = new JSONObject(json);
            result.readBaseJson(jsonObject);
            if (jsonObject.has("data")) {
                JSONArray array = jsonObject.optJSONArray("data");
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject item = array.optJSONObject(i);
                        if (item != null) {
                            CrossGroupMember member = new CrossGroupMember(item);
                            result.getMembers().add(member);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Sorted by SortKeyComparator on q_order, so the server order is replaced. A list of zero
        // or one member is left as is.
        if (result.getMembers().size() > 1) {
            Collections.sort(result.getMembers(), new SortKeyComparator());
        }

        return result;
    }
}
