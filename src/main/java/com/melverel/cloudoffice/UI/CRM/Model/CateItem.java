package com.melverel.cloudoffice.UI.CRM.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * A group entry in a mixed list of users and groups; getType returns 2 to set it apart from
 * UserItem's 1.
 */
public class CateItem implements ContactOrGroup {
    /**
     * Fixed id for the master group.
     */
    public static final String MASTER_GROUP_ID = "-115";

    public static final Parcelable.Creator<CateItem> CREATOR;
    private String cate_id;
    private String name;

    static {
        MethodBeat.i(52881);
        CREATOR = new Parcelable.Creator() {

            public CateItem fromParcel(Parcel source) {
                MethodBeat.i(52900);
                CateItem item = new CateItem(source);
                MethodBeat.o(52900);
                return item;
            }

            public CateItem[] arrayOf(int size) {
                return new CateItem[size];
            }

            @Override
            public Object createFromParcel(Parcel parcel) {
                MethodBeat.i(52902);
                CateItem createFromParcel = fromParcel(parcel);
                MethodBeat.o(52902);
                return createFromParcel;
            }

            @Override
            public Object[] newArray(int i) {
                MethodBeat.i(52901);
                Object[] newArray = arrayOf(i);
                MethodBeat.o(52901);
                return newArray;
            }
        };
        MethodBeat.o(52881);
    }

    public void setCateId(String cate_id) {
        this.cate_id = cate_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getId() {
        return this.cate_id;
    }

    @Override
    public String getName() {
        return this.name;
    }

    /**
     * The name is returned as the avatar, since a group has no image of its own here.
     */
    @Override
    public String getAvatar() {
        return this.name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(52879);
        // Fields are written in the order id, name, and the Parcel constructor must read them back
        // in that same order.
        dest.writeString(this.cate_id);
        dest.writeString(this.name);
        MethodBeat.o(52879);
    }

    @Override
    public int getType() {
        return 2;
    }

    public CateItem() {
    }

    protected CateItem(Parcel in) {
        MethodBeat.i(52880);
        this.cate_id = in.readString();
        this.name = in.readString();
        MethodBeat.o(52880);
    }
}
