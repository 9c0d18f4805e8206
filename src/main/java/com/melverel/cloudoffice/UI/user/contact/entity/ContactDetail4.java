package com.melverel.cloudoffice.UI.user.contact.entity;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

/**
 * 这是一个联系人详细模型
 */
public class ContactDetail4 {

    private CloudContact contact;

    private int type;

    private boolean hasMobile;

    private boolean hasUserName;

    private boolean hasGender;

    private boolean hasPinyin;

    private boolean hasOrder;

    private boolean hasCateId;

    private boolean hasFace;

    private boolean hasLevel;

    private boolean hasYunExpire;

    private boolean hasWorkNumber;

    /**
     * Each has* flag records whether the key was present, even with a null or empty value, so
     * callers can tell a missing field from an empty one.
     */
    public void parseFields(JSONObject json) {
        MethodBeat.i(63416);
        contact = new CloudContact(json);
        hasLevel = json.has("level");
        hasMobile = json.has("q_mobile");
        hasUserName = json.has("user_name");
        hasPinyin = json.has("pinyin");
        hasOrder = json.has("order");
        hasCateId = json.has("cate_id");
        hasFace = json.has("face_l");
        hasWorkNumber = json.has("work_number");
        hasGender = json.has("gender");
        hasYunExpire = json.has("yun_expire");

        if (hasYunExpire) {
            // yun_expire arrives in seconds and is stored in milliseconds, for example 1500
            // becomes 1500000. The long literal keeps the multiply from overflowing int.
            contact.setYunExpire(json.optLong("yun_expire") * 1000l);
        }
        if (hasUserName) {
            // Overrides whatever CloudContact(json) set for the name whenever the key is present.
            contact.setUserName(json.optString("user_name"));
        }
        MethodBeat.o(63416);
    }

    public CloudContact getContact() {
        MethodBeat.i(63417);
        if (contact == null) {
            contact = new CloudContact();
        }
        MethodBeat.o(63417);
        return contact;
    }

    public boolean hasMobile() {
        return hasMobile;
    }

    public boolean hasUserName() {
        return hasUserName;
    }

    public boolean hasPinyin() {
        return hasPinyin;
    }

    public boolean hasGender() {
        return hasGender;
    }

    public boolean hasOrder() {
        return hasOrder;
    }

    public boolean hasCateId() {
        return hasCateId;
    }

    public boolean hasFace() {
        return hasFace;
    }

    public boolean hasLevel() {
        return hasLevel;
    }

    public boolean hasWorkNumber() {
        return hasWorkNumber;
    }

    public boolean hasYunExpire() {
        return hasYunExpire;
    }

    /**
     * user_id, gid and t come from the outer object, not from "data". getContact makes sure a
     * contact exists even when "data" is missing.
     */
    public static ContactDetail4 fromJson(JSONObject json) {
        MethodBeat.i(63418);
        ContactDetail4 contactDetail = new ContactDetail4();
        JSONObject data = json.optJSONObject("data");
        if (data != null) {
            contactDetail.parseFields(data);
        }
        CloudContact contact = contactDetail.getContact();
        contact.setUserId(json.optString("user_id"));
        contact.setGid(json.optString("gid"));
        contactDetail.type = json.optInt("t");
        MethodBeat.o(63418);
        return contactDetail;

    }

}
