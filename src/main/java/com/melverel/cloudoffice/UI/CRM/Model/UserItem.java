package com.melverel.cloudoffice.UI.CRM.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * A user entry in a mixed list of users and groups; getType returns 1 to set it apart from
 * CateItem's 2.
 */
public class UserItem implements ContactOrGroup {

    public static final Parcelable.Creator<UserItem> CREATOR;
    private String user_id;
    private String user_name;
    private String user_face;

    static {
        MethodBeat.i(52899);
        // The raw Creator overrides return Object and hand off to the typed helpers above them.
        CREATOR = new Parcelable.Creator() {

            public UserItem fromParcel(Parcel source) {
                MethodBeat.i(52816);
                UserItem item = new UserItem(source);
                MethodBeat.o(52816);
                return item;
            }

            public UserItem[] arrayOf(int size) {
                return new UserItem[size];
            }

            @Override
            public Object createFromParcel(Parcel parcel) {
                MethodBeat.i(52818);
                UserItem createFromParcel = fromParcel(parcel);
                MethodBeat.o(52818);
                return createFromParcel;
            }

            @Override
            public Object[] newArray(int i) {
                MethodBeat.i(52817);
                Object[] newArray = arrayOf(i);
                MethodBeat.o(52817);
                return newArray;
            }
        };
        MethodBeat.o(52899);
    }

    public void setUserId(String user_id) {
        this.user_id = user_id;
    }

    public void setUserName(String user_name) {
        this.user_name = user_name;
    }

    public void setUserFace(String user_face) {
        this.user_face = user_face;
    }

    @Override
    public String getId() {
        return this.user_id;
    }

    @Override
    public String getName() {
        return this.user_name;
    }

    @Override
    public String getAvatar() {
        return this.user_face;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(52897);
        // Fields are written in the order id, name, face, and the Parcel constructor must read
        // them back in that same order.
        dest.writeString(this.user_id);
        dest.writeString(this.user_name);
        dest.writeString(this.user_face);
        MethodBeat.o(52897);
    }

    @Override
    public int getType() {
        return 1;
    }

    public UserItem() {
    }

    protected UserItem(Parcel in) {
        MethodBeat.i(52898);
        this.user_id = in.readString();
        this.user_name = in.readString();
        this.user_face = in.readString();
        MethodBeat.o(52898);
    }
}
