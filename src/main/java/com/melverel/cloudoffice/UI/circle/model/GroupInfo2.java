package com.melverel.cloudoffice.UI.circle.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Group info whose state is read from the JSON "status" key.
 */
public class GroupInfo2 extends BaseResult implements Parcelable, GroupNews {
    private int state;
    private String name;
    private String gid;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    /**
     * A null json leaves all fields unchanged.
     */
    /**
     * Reads state, message and code from the reply, then the "data" object through parseObject.
     */
    public GroupInfo2 readJson(String response) {
        try {
            JSONObject root = new JSONObject(response);
            setSuccess(root.optBoolean("state"));
            setMessage(root.optString("message"));
            setErrorCode(root.optInt("code"));
            parseObject(root.optJSONObject("data"));
        } catch (JSONException e) {
            setSuccess(false);
        }
        return this;
    }

    protected void parseObject(JSONObject json) {

        MethodBeat.i(87577);
        if (json != null) {
            setState(json.optInt("status"));
            setGid(json.optString("gid"));
            setName(json.optString("name"));
        }
        MethodBeat.o(87577);

    }

    public GroupInfo2() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes state, name, gid; the Parcel constructor reads them back in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(87578);
        dest.writeInt(this.state);
        dest.writeString(this.name);
        dest.writeString(this.gid);
        MethodBeat.o(87578);
    }

    protected GroupInfo2(Parcel in) {
        MethodBeat.i(87579);
        this.state = in.readInt();
        this.name = in.readString();
        this.gid = in.readString();
        MethodBeat.o(87579);
    }

    public static final Creator<GroupInfo2> CREATOR = new Creator<GroupInfo2>() {
        public GroupInfo2 createFromParcel(Parcel source) {
            MethodBeat.i(87637);
            GroupInfo2 i=new GroupInfo2(source);
            MethodBeat.o(87637);
            return i;
        }

        public GroupInfo2[] newArray(int size) {
            MethodBeat.i(87638);
            GroupInfo2[] aa=new GroupInfo2[size];
            MethodBeat.o(87638);
            return aa;
        }
    };
}
