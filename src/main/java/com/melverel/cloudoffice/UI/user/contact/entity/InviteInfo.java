package com.melverel.cloudoffice.UI.user.contact.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONException;
import org.json.JSONObject;

public class InviteInfo extends BaseResponse implements Parcelable {

    private String inviteUrl;

    /** 1: invited */
    private int inviteState;

    /** 1: the invite was accepted */
    private int acceptState;

    public InviteInfo() {
    }

    /**
     * Reads the invite fields of one contact row ("invite_state", "accept_state").
     */
    public InviteInfo(JSONObject json) {
        if (json != null) {
            inviteState = json.optInt("invite_state");
            acceptState = json.optInt("accept_state");
            inviteUrl = json.optString("invite_url", null);
        }
    }

    /**
     * Writes the invite fields into the given row, the shape the JSON constructor reads back.
     */
    public void toJson(JSONObject json) throws JSONException {
        json.put("invite_state", inviteState);
        json.put("accept_state", acceptState);
        if (inviteUrl != null) {
            json.put("invite_url", inviteUrl);
        }
    }

    public int getInviteState() {
        return inviteState;
    }

    public void setInviteState(int inviteState) {
        this.inviteState = inviteState;
    }

    public int getAcceptState() {
        return acceptState;
    }

    public void setAcceptState(int acceptState) {
        this.acceptState = acceptState;
    }

    protected InviteInfo(Parcel in) {
        inviteUrl = in.readString();
        inviteState = in.readInt();
        acceptState = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(inviteUrl);
        dest.writeInt(inviteState);
        dest.writeInt(acceptState);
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

    public String getInviteUrl() {
        return inviteUrl;
    }

    /**
     * Any parse failure is swallowed, so callers always get an instance; inviteUrl stays null when
     * "data" is absent or the content is not valid JSON.
     */
    public static InviteInfo parse(String content) {
        MethodBeat.i(63008);
        JSONObject json;
        InviteInfo inviteInfo = new InviteInfo();
        try {
            json = new JSONObject(content);

            parseBaseFields(inviteInfo, json);

            JSONObject data = json.optJSONObject("data");
            if (null != data) {
                inviteInfo.inviteUrl = data.optString("invite_url");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(63008);
        return inviteInfo;
    }

}
