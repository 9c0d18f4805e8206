package com.melverel.cloudoffice.UI.user.contact.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Invite and membership flags for each mobile number in the response.
 */
public class MemberInviteResult extends BaseResponse {
    private String cursor;

    private Map<String, InviteInfo> invites;

    public MemberInviteResult() {
        // The map is created here, so lookups work even when parsing fails.
        invites = new HashMap<>();
    }

    public void setCursor(String cursor) {
        this.cursor = cursor;
    }

    /**
     * Returns null for a mobile that was not in the response.
     */
    public InviteInfo getInviteByMobile(String mobile) {
        return invites.get(mobile);
    }

    public static MemberInviteResult fromJson(String jsnString) {
        MemberInviteResult result = new MemberInviteResult();
        try {
            JSONObject json = new JSONObject(jsnString);
            parseBaseFields(result, json);
            JSONObject data = json.optJSONObject("data");
            if (data != null) {
                JSONArray invitesArray = data.optJSONArray("list");
                if (invitesArray != null) {
                    final int count = invitesArray.length();
                    JSONObject jsonItem;
                    InviteInfo inviteInfo;
                    for (int i = 0; i < count; i++) {
                        jsonItem = invitesArray.optJSONObject(i);
                        if (jsonItem != null) {
                            inviteInfo = new InviteInfo(jsonItem);
                            // A later entry with the same mobile replaces an earlier one. Entries
                            // without "mobile" are stored under an empty key.
                            result.invites.put(inviteInfo.mobile, inviteInfo);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * invite and member are integer flags as sent, 0 when absent.
     */
    public static class InviteInfo implements Parcelable {
        private String mobile;
        private int invite;
        private int member;

        InviteInfo(JSONObject jsonObject) {
            mobile = jsonObject.optString("mobile");
            invite = jsonObject.optInt("is_invite");

            member = jsonObject.optInt("is_member");
        }

        public int getInvite() {
            return invite;
        }

        public int getMember() {
            return member;
        }

        public void setInvite(int invite) {
            this.invite = invite;
        }

        /**
         * Puts only the two flags into the given object, not mobile. It changes the caller's
         * object and returns that same object.
         */
        public JSONObject toJson(JSONObject jsonObject) throws JSONException {
            jsonObject.put("is_invite", invite);
            jsonObject.put("is_member", member);
            return jsonObject;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Field order must match the Parcel constructor below.
            dest.writeString(mobile);
            dest.writeInt(invite);
            dest.writeInt(member);
        }

        protected InviteInfo(Parcel in) {
            mobile = in.readString();
            invite = in.readInt();
            member = in.readInt();
        }

        public static final Creator<InviteInfo> CREATOR = new Creator<InviteInfo>() {
            @Override
            public InviteInfo createFromParcel(Parcel source) {
                return new InviteInfo(source);
            }

            @Override
            public InviteInfo[] newArray(int size) {
                return new InviteInfo[size];
            }
        };
    }
}
