package com.melverel.cloudoffice.UI.Me.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * The Parcelable fields must be written and read in the same order, or the values land in the
 * wrong fields.
 */
public class ReceiverInfo implements Parcelable {

    private String gid;
    private String userId;

    private String receiverMobile;
    private String receiverName;
    private String receiverIdCardNo;
    private String receiverLocalImagePath;

    public String getGid() {
        return gid;
    }

    public String getUserId() {
        return userId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public String getReceiverIdCardNo() {
        return receiverIdCardNo;
    }

    public String getReceiverLocalImagePath() {
        return receiverLocalImagePath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(76743);
        // Order: gid, userId, name, mobile, ID card number, image path. The Parcel constructor
        // reads them back in exactly this order.
        dest.writeString(this.gid);
        dest.writeString(this.userId);
        dest.writeString(this.receiverName);
        dest.writeString(this.receiverMobile);
        dest.writeString(this.receiverIdCardNo);
        dest.writeString(this.receiverLocalImagePath);
        MethodBeat.o(76743);
    }

    public ReceiverInfo() {
    }

    /**
     * Reads the fields in the order used by writeToParcel; adding a field means changing both
     * methods at the same place.
     */
    protected ReceiverInfo(Parcel in) {
        MethodBeat.i(76744);
        this.gid = in.readString();
        this.userId = in.readString();
        this.receiverName = in.readString();
        this.receiverMobile = in.readString();
        this.receiverIdCardNo = in.readString();
        this.receiverLocalImagePath = in.readString();
        MethodBeat.o(76744);
    }

    /**
     * The CREATOR field is required by Android to rebuild a ReceiverInfo from a Parcel, which uses
     * the protected constructor.
     */
    public static final Creator<ReceiverInfo> CREATOR;

    static {
        MethodBeat.i(76745);
        CREATOR = new Creator<ReceiverInfo>() {
            @Override
            public ReceiverInfo createFromParcel(Parcel source) {
                MethodBeat.i(76720);
                ReceiverInfo info = new ReceiverInfo(source);
                MethodBeat.o(76720);
                return info;
            }

            @Override
            public ReceiverInfo[] newArray(int size) {
                MethodBeat.i(76721);
                ReceiverInfo[] infos = new ReceiverInfo[size];
                MethodBeat.o(76721);
                return infos;
            }
        };
        MethodBeat.o(76745);
    }
}
