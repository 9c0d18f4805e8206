package com.melverel.cloudoffice.UI.circle.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Forbid status. On malformed JSON the stack trace is printed and isForbid stays false.
 */
public class ForbidStatus extends BaseResult implements Parcelable {
    private boolean isForbid;

    public ForbidStatus(String resultjson) {
        MethodBeat.i(87761);
        try {
            JSONObject object = new JSONObject(resultjson);
            this.setSuccess(object.optBoolean("state"));
            this.setErrorCode(object.optInt("code"));
            this.setMessage(object.optString("message"));
            JSONObject data = object.optJSONObject("data");
            // A missing data object leaves isForbid false.
            if (data != null) {
                setForbid(data.optBoolean("is_forbid"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodBeat.o(87761);
    }

    public boolean isForbid() {
        return isForbid;
    }


    public void setForbid(boolean forbid) {
        isForbid = forbid;
    }

    public ForbidStatus() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only isForbid is parceled; success, code and message are not carried across.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(87762);
        dest.writeByte(this.isForbid ? (byte) 1 : (byte) 0);
        MethodBeat.o(87762);
    }

    protected ForbidStatus(Parcel in) {
        MethodBeat.i(87763);
        this.isForbid = in.readByte() != 0;
        MethodBeat.o(87763);
    }

    public static final Parcelable.Creator<ForbidStatus> CREATOR = new Parcelable.Creator<ForbidStatus>() {
        @Override
        public ForbidStatus createFromParcel(Parcel source) {
            MethodBeat.i(87600);
            ForbidStatus s=new ForbidStatus(source);
            MethodBeat.o(87600);
            return s;
        }

        @Override
        public ForbidStatus[] newArray(int size) {
            MethodBeat.i(87601);
            ForbidStatus[] aa=new ForbidStatus[size];
            MethodBeat.o(87601);
            return aa;
        }
    };
}
