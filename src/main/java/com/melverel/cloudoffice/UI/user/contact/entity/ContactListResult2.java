package com.melverel.cloudoffice.UI.user.contact.entity;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 联系人列表的返回的结果
 */
public class ContactListResult2 extends BaseResult {

    private boolean flagged;

    private int count;

    private List<CloudContact> members;

    private String noticeTime;

    private String userId;

    private String groupId;

    private String groupName;

    private String ownerId;

    private int level;

    /**
     * -1 means not set; a parsed response with no member_auto_upgrade key gives 0 instead.
     */
    private int memberAutoUpgrade = -1;

    private int pageIndex;

    private int blocked;

    private boolean manager;

    private boolean loaded = false;

    /**
     * Defaults userId and groupId from the current session, so constructing this requires a
     * logged-in user; parse methods may override groupId.
     */
    public ContactListResult2() {
        MethodBeat.i(62996);
        userId = YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId();
        groupId = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        MethodBeat.o(62996);
    }

    @Override
    public boolean isState() {
        return state;
    }

    @Override
    public void setState(boolean state) {
        this.state = state;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getNoticeTime() {
        return noticeTime;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public int getMemberAutoUpgrade() {
        return memberAutoUpgrade;
    }

    public void markLoaded() {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setMemberAutoUpgrade(int memberAutoUpgrade) {
        this.memberAutoUpgrade = memberAutoUpgrade;
    }

    public List<CloudContact> getMembers() {
        MethodBeat.i(62997);
        if (members == null) {
            members = new ArrayList<>();
        }

        MethodBeat.o(62997);
        return members;
    }

    /**
     * Appends to the existing list; passing null throws.
     */
    public void addMembers(List<CloudContact> members) {
        MethodBeat.i(62998);
        if (this.members == null) {
            this.members = new ArrayList<>();
        }

        this.members.addAll(members);
        MethodBeat.o(62998);
    }

    /**
     * Compares this result's groupId with the given userId, which falls back to the current user
     * code when empty. The group names must be equal, or both null.
     */
    public boolean matchesUser(String userId, String groupName) {
        MethodBeat.i(62999);
        if (TextUtils.isEmpty(this.groupId)) {
            MethodBeat.o(62999);
            return false;
        }
        if (TextUtils.isEmpty(userId)) {
            userId = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        }
        if (!this.groupId.equals(userId)) {
            MethodBeat.o(62999);
            return false;
        }
        if (this.groupName == null && groupName == null) {
            MethodBeat.o(62999);
            return true;
        }

        if (this.groupName == null || groupName == null) {
            MethodBeat.o(62999);
            return false;
        }

        boolean equal = this.groupName.equals(groupName);
        MethodBeat.o(62999);
        return equal;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public boolean isManager() {
        return manager;
    }

    public int getBlocked() {
        return blocked;
    }

    public void setBlocked(int blocked) {
        this.blocked = blocked;
    }

    public void setManager(boolean manager) {
        this.manager = manager;
    }

    public static ContactListResult2 parseMembers(String content, String gid) {
        MethodBeat.i(63000);
        JSONObject jsonObject;
        ContactListResult2 contactListResult = new ContactListResult2();
        // groupId is set before parsing so it stays correct even if the content fails to parse.
        // Each contact is also tagged with this gid.
        contactListResult.groupId = gid;
        try {
            jsonObject = new JSONObject(content);
            contactListResult.readBaseJson(jsonObject);
            // Only JSONException is caught; the fields parsed before a failure are kept along with
            // the base state.
            if (jsonObject.has("data")) {
                JSONObject data = jsonObject.optJSONObject("data");
                if (data != null) {
                    contactListResult.count = data.optInt("count");
                    contactListResult.noticeTime = data.optString("notice_time");
                    contactListResult.memberAutoUpgrade = data.optInt("member_auto_upgrade");
                    contactListResult.blocked = data.optInt("is_bloc");
                    contactListResult.manager = data.optBoolean("is_manager");
                    JSONArray list = data.optJSONArray("list");
                    if (list != null) {
                        for (int i = 0; i < list.length(); i++) {
                            JSONObject contactJson = list.optJSONObject(i);
                            if (contactJson != null) {
                                CloudContact cloudContact = new CloudContact(contactJson);
                                cloudContact.setGid(gid);
                                contactListResult.getMembers().add(cloudContact);
                            }
                        }

                    }

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodBeat.o(63000);
        return contactListResult;
    }

    public static ContactListResult2 parseMemberGroups(String json) {
        MethodBeat.i(63001);
        ContactListResult2 result = new ContactListResult2();
        try {
            JSONObject jsonObject = new JSONObject(json);
            result.readBaseJson(jsonObject);
            // Members are read only when state is 1; otherwise the result has only the base
            // fields.
            if (jsonObject.has("state") && jsonObject.optInt("state") == 1 &&
                    jsonObject.has("data")) {
                JSONArray array = jsonObject.optJSONArray("data");
                if (array != null && array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.optJSONObject(i);
                        // A non-object element in "data" makes object null and throws a
                        // NullPointerException, which the JSONException handler does not catch.
                        JSONArray list = object.optJSONArray("member_list");
                        if (list != null && list.length() > 0)
                            for (int j = 0; j < list.length(); j++) {
                                JSONObject contactJson = list.optJSONObject(j);
                                if (contactJson != null) {
                                    CloudContact cloudContact = new CloudContact();
                                    // Group-level gid, name and avatar are copied onto every
                                    // member in that group.
                                    cloudContact.setGid(object.optString("gid"));
                                    cloudContact.setGroupName(object.optString("group_name"));
                                    cloudContact.setAvatar(object.optString("avatar"));
                                    cloudContact.setUserId(contactJson.optString("user_id"));
                                    cloudContact.setUserName(contactJson.optString("user_name"));
                                    cloudContact.setFaceUrl(contactJson.optString("user_face"));
                                    cloudContact.setCateId(contactJson.optString("cate_id"));
                                    cloudContact.setCateName(contactJson.optString("cate_name"));
                                    JSONArray oArr = contactJson.optJSONArray("q_office");
                                    if (oArr != null && oArr.length() > 0) {
                                        for (int k = 0; k < oArr.length(); k++) {
                                            // Each office entry must be an object, since a null
                                            // element throws here.
                                            cloudContact.addOffice(oArr.optJSONObject(k).optString("label"), oArr.optJSONObject(k).optString("value"));
                                        }
                                    }
                                    result.getMembers().add(cloudContact);
                                }
                            }

                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodBeat.o(63001);
        return result;
    }
}
