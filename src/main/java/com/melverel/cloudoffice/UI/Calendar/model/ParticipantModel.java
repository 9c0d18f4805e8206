package com.melverel.cloudoffice.UI.Calendar.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * 日程参与人model
 */

public class ParticipantModel implements Parcelable {

    /**
     * Type codes: 1 means meeting, 2 means member; any other value answers false to both checks.
     */
    public static final int TYPE_MEETING = 1;
    public static final int TYPE_MEMBER = 2;

    private int type;
    private String id;
    private String name;

    public ParticipantModel(int type, String id, String name) {
        this.type = type;
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isMember() {
        return type == TYPE_MEMBER;
    }

    public boolean isMeeting() {
        return type == TYPE_MEETING;
    }

    public static final Parcelable.Creator<ParticipantModel> CREATOR = new Parcelable.Creator<ParticipantModel>() {
        @Override
        public ParticipantModel createFromParcel(Parcel in) {
            MethodBeat.i(45417);
            ParticipantModel p = new ParticipantModel(in);
            MethodBeat.o(45417);
            return p;
        }

        @Override
        public ParticipantModel[] newArray(int size) {
            MethodBeat.i(45418);
            ParticipantModel[] p = new ParticipantModel[size];
            MethodBeat.o(45418);
            return p;
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(45409);
        // Written as type, id, name; the Parcel constructor must read back in that same order.
        dest.writeInt(type);
        dest.writeString(id);
        dest.writeString(name);
        MethodBeat.o(45409);
    }

    protected ParticipantModel(Parcel in) {
        MethodBeat.i(45410);
        type = in.readInt();
        id = in.readString();
        name = in.readString();
        MethodBeat.o(45410);
    }
}
