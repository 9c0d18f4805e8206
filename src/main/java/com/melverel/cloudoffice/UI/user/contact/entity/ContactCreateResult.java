package com.melverel.cloudoffice.UI.user.contact.entity;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

public class ContactCreateResult extends BaseResponse {
    private ContactInfo info;

    public ContactInfo getInfo() {
        return info;
    }

    public void setInfo(ContactInfo info) {
        this.info = info;
    }

    /**
     * Info is parsed only when the state flag is set; otherwise, or on any exception, info stays
     * null.
     */
    public static ContactCreateResult parse(String json) {
        MethodBeat.i(63239);
        ContactCreateResult result = new ContactCreateResult();
        try {
            JSONObject obj = new JSONObject(json);
            parseBaseFields(result, obj);
            if (result.isState()) {
                result.setInfo(parseInfo(obj.optJSONObject("data")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        MethodBeat.o(63239);
        return result;
    }

    /**
     * Returns null when data is missing, but an empty ContactInfo with every field null when data
     * has no "info" object.
     */
    private static ContactInfo parseInfo(JSONObject json) {
        MethodBeat.i(63240);
        if (json == null) {
            MethodBeat.o(63240);
            return null;
        }
        ContactInfo info = new ContactInfo();
        JSONObject contactJson = json.optJSONObject("info");
        // Absent keys become empty strings through optString, not null.
        if (contactJson != null) {
            info.setContactId(contactJson.optString("id"));
            info.setGroupId(contactJson.optString("gid"));
            info.setUserId(contactJson.optString("user_id"));
            info.setFromUserId(contactJson.optString("from_user_id"));
            info.setRemarkName(contactJson.optString("remark_name"));
            info.setPinyin(contactJson.optString("pinyin"));
            info.setOrder(contactJson.optString("order"));
            info.setAnsiSort(contactJson.optString("ansi_sort"));
            info.setCreateTime(contactJson.optString("create_time"));
            info.setUpdateTime(contactJson.optString("update_time"));
        }

        MethodBeat.o(63240);
        return info;
    }


    /**
     * Contact fields from the create response. Only the group id has a getter, so it is the one
     * value callers can read back.
     */
    public final static class ContactInfo {
        private String contactId;
        private String groupId;
        private String userId;
        private String fromUserId;
        private String remarkName;
        private String pinyin;
        private String order;
        private String ansiSort;
        private String createTime;
        private String updateTime;

        public void setContactId(String contactId) {
            this.contactId = contactId;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setFromUserId(String fromUserId) {
            this.fromUserId = fromUserId;
        }

        public void setRemarkName(String remarkName) {
            this.remarkName = remarkName;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        public void setOrder(String order) {
            this.order = order;
        }

        public void setAnsiSort(String ansiSort) {
            this.ansiSort = ansiSort;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
