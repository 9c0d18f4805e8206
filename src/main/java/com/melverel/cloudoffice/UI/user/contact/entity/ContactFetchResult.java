package com.melverel.cloudoffice.UI.user.contact.entity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContactFetchResult extends BaseResult {
    public String groupId;
    public String currentUserId;

    private List<ContactStarItem> members;

    /**
     * Reads the current user code when constructed, so the application's current user must already
     * be set before any parse.
     */
    public ContactFetchResult() {
        MethodBeat.i(63207);
        currentUserId = YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode();
        MethodBeat.o(63207);
    }

    public List<ContactStarItem> getMembers() {
        MethodBeat.i(63208);
        if (members == null) {
            members = new ArrayList<>();
        }
        List<ContactStarItem> list = members;
        MethodBeat.o(63208);
        return list;
    }

    public static ContactFetchResult parse(String gid, String json) {
        MethodBeat.i(63209);
        ContactFetchResult result = new ContactFetchResult();

        result.groupId = gid;

        try {
            JSONObject obj = new JSONObject(json);
            result.readBaseJson(obj);

            // Members are read only when the state flag is set.
            if (result.state) {
                JSONObject data = obj.optJSONObject("data");
                if (data != null) {
                    JSONArray array = data.optJSONArray("list");
                    if (array != null) {
                        int length = array.length();
                        // 通讯录群组的联系人收藏 index 从1开始
                        for (int i = 0, index = 1; i < length; i++) {
                            JSONObject contactJson = array.optJSONObject(i);
                            if (contactJson != null) {
                                ContactStarItem item = new ContactStarItem(gid, index, contactJson);
                                result.getMembers().add(item);

                                // index advances only for entries that are objects, so skipped
                                // slots leave no gaps: the third valid entry gets 3 even after a
                                // null slot.
                                index++;
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MethodBeat.o(63209);
        return result;
    }
}
