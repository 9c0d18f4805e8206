package com.melverel.cloudoffice.UI.user.contact.entity;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContactListResult extends BaseResult {
    public String groupId;
    public String currentUserId;

    private List<ContactItem> items;

    /**
     * Reads the current user code when constructed, so the application's current user must already
     * be set before any parse.
     */
    public ContactListResult() {
        MethodBeat.i(63103);
        currentUserId = YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode();
        MethodBeat.o(63103);
    }

    public List<ContactItem> getItems() {
        MethodBeat.i(63104);
        if (items == null) {
            items = new ArrayList<>();
        }
        List<ContactItem> list = items;
        MethodBeat.o(63104);
        return list;
    }

    /**
     * Appends to the list, creating it on first use; a null list makes addAll throw
     * NullPointerException.
     */
    public <T extends ContactItem> void addItems(List<T> list) {
        MethodBeat.i(63105);
        if (items == null) {
            items = new ArrayList<>();
        }
        items.addAll(list);
        MethodBeat.o(63105);
    }

    /**
     * Result order: groups first, with the first contact-forbidden group moved last, then contacts
     * from data.members.list. Nothing is read unless the state flag is set.
     */
    public static ContactListResult parse(String gid, String json) {
        MethodBeat.i(63106);
        ContactListResult result = new ContactListResult();

        result.groupId = gid;

        try {
            JSONObject obj = new JSONObject(json);
            result.readBaseJson(obj);

            if (result.state) {
                JSONObject data = obj.optJSONObject("data");
                if (data != null) {

                    // 群组列表
                    List<CloudGroup> cloudGroupList = CloudGroup.parseGroupList(data.optJSONArray("group"));

                    // 把第一个禁止联系的群组移到列表最后
                    moveGroupToEnd(cloudGroupList);

                    // 添加群组
                    result.getItems().addAll(cloudGroupList);

                    // 联系人列表
                    JSONObject membersJson = data.optJSONObject("members");
                    if (membersJson != null && membersJson.has("list")) {
                        JSONArray contactArray = membersJson.optJSONArray("list");
                        if (contactArray != null) {
                            List<CloudContact> cloudContactList = new ArrayList<>();
                            int length = contactArray.length();
                            for (int i = 0; i < length; ++i) {
                                JSONObject contactJson = contactArray.optJSONObject(i);
                                // Every slot yields a contact, so positions map one to one; a slot
                                // that is not an object passes null to CloudContact.
                                CloudContact contact = new CloudContact(contactJson);
                                // Contacts take the requested group id, not one from the JSON.
                                contact.setGid(gid);
                                cloudContactList.add(contact);
                            }
                            // 添加联系人
                            result.getItems().addAll(cloudContactList);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MethodBeat.o(63106);
        return result;
    }

    /**
     * Same order as parse, but contacts come from data.list, and groups are added only when
     * expireTime is non-empty and not "0".
     */
    public static ContactListResult parseWithGroups(String gid, String expireTime, String json) {
        MethodBeat.i(63107);
        ContactListResult result = new ContactListResult();

        result.groupId = gid;

        try {
            JSONObject obj = new JSONObject(json);
            result.readBaseJson(obj);

            if (result.state) {
                JSONObject data = obj.optJSONObject("data");
                if (data != null) {

                    // An empty or "0" expireTime skips groups entirely, leaving only contacts.
                    if (!TextUtils.isEmpty(expireTime) && !"0".equals(expireTime)) {
                        // 群组列表
                        List<CloudGroup> cloudGroupList = CloudGroup.parseGroupList(data.optJSONArray("group"));

                        // 把第一个禁止联系的群组移到列表最后
                        moveGroupToEnd(cloudGroupList);

                        // 添加群组
                        result.getItems().addAll(cloudGroupList);
                    }

                    // 联系人列表
                    if (data.has("list")) {
                        JSONArray contactArray = data.optJSONArray("list");
                        if (contactArray != null) {
                            List<CloudContact> cloudContactList = new ArrayList<>();
                            int length = contactArray.length();
                            for (int i = 0; i < length; ++i) {
                                JSONObject contactJson = contactArray.optJSONObject(i);
                                CloudContact contact = new CloudContact(contactJson);
                                contact.setGid(gid);
                                cloudContactList.add(contact);
                            }
                            // 添加联系人
                            result.getItems().addAll(cloudContactList);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MethodBeat.o(63107);
        return result;
    }

    /**
     * Moves only the first contact-forbidden group to the end; later ones stay in place. Example:
     * [A, F1, B, F2] becomes [A, B, F2, F1].
     */
    private static void moveGroupToEnd(List<CloudGroup> cloudGroupList) {
        MethodBeat.i(63108);
        CloudGroup cloudGroup = null;
        Iterator<CloudGroup> iterator = cloudGroupList.iterator();
        while (iterator.hasNext()) {
            cloudGroup = iterator.next();
            if (CloudGroup.isContactForbidGroup(cloudGroup)) {
                iterator.remove();
                break;
            }
            // Reset after each non-match so that nothing is appended when no group matches.
            cloudGroup = null;
        }
        if (cloudGroup != null) {
            cloudGroupList.add(cloudGroup);
        }
        MethodBeat.o(63108);
    }
}
