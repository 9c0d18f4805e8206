package com.melverel.cloudoffice.UI.user.contact.entity;

import org.json.JSONObject;

/**
 * 联系人的信息及操作对象
 */
public class CloudContactPush {
    private CloudContact contact;


    private boolean hasLevel;

    private boolean hasMobile;

    private boolean hasUserName;

    private boolean hasCategory;

    private boolean hasFaceLarge;

    private boolean hasWorkNumber;


    private int type;

    /**
     * 解析联系人；
     */

    public void parseJson(JSONObject data) {
        contact = new CloudContact(data);
        hasLevel = data.has("level");
        hasMobile = data.has("q_mobile");
        hasUserName = data.has("user_name");
        hasCategory = data.has("cate_id");
        hasFaceLarge = data.has("face_l");
        hasWorkNumber = data.has("work_number");
    }

    public CloudContact getContact() {
        if (contact == null) {
            contact = new CloudContact();
        }
        return contact;
    }

    /**
     * 给出的联系人数据中是否写入了mobile字段;
     */
    public boolean hasMobile() {
        return this.hasMobile;
    }

    /**
     * 给出的联系人数据中是否写入了用戶名;
     */
    public boolean hasUserName() {
        return hasUserName;
    }

    public boolean hasCategory() {
        return hasCategory;
    }

    public boolean hasFaceLarge() {
        return hasFaceLarge;
    }

    public boolean hasLevel() {
        return hasLevel;
    }

    public boolean hasWorkNumber() {
        return hasWorkNumber;
    }

    /** The push type, "t" of the push (0 when missing). */
    public int getType() {
        return type;
    }

    /**
     * With no "data" object the flags all stay false and an empty contact is used, but user_id and
     * gid from the top level are still set on it.
     */
    public static CloudContactPush fromJson(JSONObject json) {
        CloudContactPush push = new CloudContactPush();
        JSONObject data = json.optJSONObject("data");
        if (data != null) {
            push.parseJson(data);
        }
        CloudContact contact = push.getContact();
        contact.setUserId(json.optString("user_id"));
        contact.setGid(json.optString("gid"));
        // A missing "t" gives 0.
        push.type = json.optInt("t");
        return push;
    }

}
