package com.melverel.cloudoffice.UI.user.contact.entity;

import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通讯录列表;
 */
public class CloudContactWrapper extends ContactBaseModel {
    private List contacts;

    private String userKey;

    private int count;

    private int pageSize;

    private String userId;

    private String groupId;

    private boolean hasMore;

    private String noticeTime;

    /**
     * Defaults to the current account's user, which fromJson then overwrites with its argument.
     */
    public CloudContactWrapper() {
        userKey = YYWCloudOfficeApplication.getInstance().getAccount().getUserKey();
        userId = YYWCloudOfficeApplication.getInstance().getCurrentUserId();
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public String getUserKey() {
        return userKey;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getNoticeTime() {
        return noticeTime;
    }

    /**
     * 此联系人列表是否与当前用户及给出的组标识匹配；
     */
    public boolean matchesUser(String theGroupId) {
        return matchesUserAndGroup(YYWCloudOfficeApplication.getInstance().getCurrentUserId(), theGroupId);
    }

    /**
     * 此联系人列表是否与给出的用户标识及组标识匹配；如果给出的用户标识为空，则为当前用户；
     */
    public boolean matchesUserAndGroup(String theUserId, String theGroupId) {
        if (!TextUtils.isEmpty(userId)) {
            if (TextUtils.isEmpty(theUserId)) {
                theUserId = YYWCloudOfficeApplication.getInstance().getCurrentUserId();
            }
            if (userId.equals(theUserId)) {
                if (groupId == null && theGroupId == null) {
                    return true;
                }

                if (groupId != null && theGroupId != null) {
                    return this.groupId.equals(theGroupId);
                }
            }
        }
        return false;
    }

    public boolean hasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public List getContacts() {
        if (contacts == null) {
            contacts = new ArrayList();
        }
        return contacts;
    }

    /**
     * Passing null throws, because addAll is given the argument directly.
     */
    public void addContacts(List contacts) {
        if (this.contacts == null) {
            this.contacts = new ArrayList();
        }
        this.contacts.addAll(contacts);
    }

    /**
     * 转化联系人的json字符串为联系人列表;
     */
    public static CloudContactWrapper fromJson(String jsonStr, String userId) {
        CloudContactWrapper wrapper = new CloudContactWrapper();
        wrapper.userId = userId;
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            wrapper.parseFrom(jsonObject);
            if (jsonObject.has("data")) {
                JSONObject data = jsonObject.optJSONObject("data");
                if (data != null) {
                    // A missing count gives 0 and a missing notice_time gives an empty string,
                    // because of the opt getters.
                    wrapper.count = data.optInt("count");
                    wrapper.noticeTime = data.optString("notice_time");
                    JSONArray array = data.optJSONArray("list");
                    if (array != null) {

                        for (int i = 0; i < array.length(); i++) {
                            JSONObject contactJson = array.optJSONObject(i);
                            // Entries that are not JSON objects are skipped.
                            if (contactJson != null) {
                                CloudContact contact = new CloudContact(contactJson);
                                // The gid of each contact is set to the userId argument, the same
                                // value stored in wrapper.userId.
                                contact.setGid(userId);
                                wrapper.getContacts().add(contact);
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return wrapper;
    }
}
