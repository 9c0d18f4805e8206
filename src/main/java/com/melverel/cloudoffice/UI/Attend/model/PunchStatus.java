package com.melverel.cloudoffice.UI.Attend.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

/**
 * Punch permission and status flags for the current user, parsed from JSON and passed between
 * components as a Parcelable.
 */
public class PunchStatus extends BaseResponse implements Parcelable {
    private long currentTimestamp; // milliseconds
    private boolean privilege;
    private boolean punchOpen;
    private boolean outsideOpen;

    public long getCurrentTimestamp() {
        return currentTimestamp;
    }

    public boolean isPrivilege() {
        return privilege;
    }

    public boolean isPunchOpen() {
        return punchOpen;
    }

    public boolean isOutsideOpen() {
        return outsideOpen;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(69928);
        dest.writeLong(this.currentTimestamp);
        dest.writeByte(this.privilege ? (byte) 1 : 0);
        dest.writeByte(this.punchOpen ? (byte) 1 : 0);
        dest.writeByte(this.outsideOpen ? (byte) 1 : 0);
        dest.writeByte(this.success ? (byte) 1 : 0);
        dest.writeInt(this.code);
        dest.writeString(this.message);
        dest.writeString(this.payload);
        MethodBeat.o(69928);
    }

    public PunchStatus() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them.
     */
    protected PunchStatus(Parcel in) {
        MethodBeat.i(69929);
        this.currentTimestamp = in.readLong();
        this.privilege = in.readByte() != 0;
        this.punchOpen = in.readByte() != 0;
        this.outsideOpen = in.readByte() != 0;
        this.success = in.readByte() != 0;
        this.code = in.readInt();
        this.message = in.readString();
        this.payload = in.readString();
        MethodBeat.o(69929);
    }

    public static final Parcelable.Creator<PunchStatus> CREATOR = new Parcelable.Creator<PunchStatus>() {
        @Override
        public PunchStatus createFromParcel(Parcel source) {
            MethodBeat.i(69979);
            PunchStatus punchStatus = new PunchStatus(source);
            MethodBeat.o(69979);
            return punchStatus;
        }

        @Override
        public PunchStatus[] newArray(int size) {
            MethodBeat.i(69980);
            PunchStatus[] punchStatuses = new PunchStatus[size];
            MethodBeat.o(69980);
            return punchStatuses;
        }
    };

    /**
     * Fields are filled only when the header reports success; otherwise they stay false and zero.
     */
    public static PunchStatus parse(String data) {
        MethodBeat.i(69930);
        PunchStatus punchStatus = new PunchStatus();
        try {
            JSONObject json = new JSONObject(data);
            parseHeader(punchStatus, json);

            if (punchStatus.isSuccess()) {
                JSONObject object = json.optJSONObject("data");
                if (object != null) {
                    // The server sends seconds; 1700000000 becomes 1700000000000 ms.
                    punchStatus.currentTimestamp = object.optLong("current") * 1000;//秒转换为毫秒
                    // Only an exact 1 means true; a missing key reads as 0, which is false.
                    punchStatus.privilege = object.optInt("is_privilege") == 1;
                    punchStatus.punchOpen = object.optInt("is_punch") == 1;
                    punchStatus.outsideOpen = object.optInt("is_outside") == 1;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(69930);
        return punchStatus;
    }
}
