package com.melverel.cloudoffice.UI.user.contact.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * One line of a contact's details (phone, mail, address, website, remark, work number ...: type,
 * value and its label), or one item of the contact's dynamics and news (type 1 an image, else
 * text, in content).
 */
public class ContactDetail implements Parcelable {
    public int type;
    public String value;
    public String label;
    public String content;
    public String gid;
    public String userId;

    public ContactDetail() {
    }

    /** A detail line of the given type from the contact's info ("value" and "name" as label). */
    public ContactDetail(int type, JSONObject json) {
        this.type = type;
        value = json.optString("value");
        label = json.optString("name", json.optString("label"));
    }

    /** A dynamics or news item. */
    public ContactDetail(JSONObject json) {
        type = json.optInt("type");
        content = json.optString("content");
        gid = json.optString("gid");
        userId = json.optString("user_id");
        value = json.optString("value", content);
        label = json.optString("label");
    }

    /** True when the line has no value to show or send. */
    public boolean isEmpty() {
        return android.text.TextUtils.isEmpty(value);
    }

    /** The line as sent to the server: "value" and its label as "name". */
    public org.json.JSONObject toJson() {
        org.json.JSONObject json = new org.json.JSONObject();
        try {
            json.put("value", value);
            json.put("name", label);
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    protected ContactDetail(Parcel in) {
        type = in.readInt();
        value = in.readString();
        label = in.readString();
        content = in.readString();
        gid = in.readString();
        userId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(value);
        dest.writeString(label);
        dest.writeString(content);
        dest.writeString(gid);
        dest.writeString(userId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ContactDetail> CREATOR = new Creator<ContactDetail>() {
        @Override
        public ContactDetail createFromParcel(Parcel in) {
            return new ContactDetail(in);
        }

        @Override
        public ContactDetail[] newArray(int size) {
            return new ContactDetail[size];
        }
    };
}
