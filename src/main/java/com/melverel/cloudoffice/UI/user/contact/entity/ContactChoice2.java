package com.melverel.cloudoffice.UI.user.contact.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactItem;

public class ContactChoice2 implements Parcelable {


    public int type;
    public String id;
    public String show;
    public ContactItem actualChoice;
    boolean checked = false;
    /**
     * 是否能被取消
     */
    public boolean cancelable = true;
    public String gid;
    private String signature;


    /**
     * The read order must mirror writeToParcel. The signature is not parcelled and is null after
     * restoring.
     */
    protected ContactChoice2(Parcel in) {
        MethodBeat.i(63062);

        this.type = in.readInt();
        this.id = in.readString();
        this.show = in.readString();
        this.actualChoice = in.readParcelable(ContactItem.class.getClassLoader());
        // Booleans travel as single bytes, where any nonzero byte means true.
        this.checked = in.readByte() != 0;
        this.cancelable = in.readByte() != 0;
        this.gid = in.readString();
        MethodBeat.o(63062);
    }

    /**
     * The choice copies its fields from the item: gid from getAvatarUrl, id from getName4, show
     * from getSubtitle. The item must not be null.
     */
    public ContactChoice2(ContactItem actualChoice) {
        MethodBeat.i(63058);
        this.gid = actualChoice.getAvatarUrl();
        this.id = actualChoice.getName4();
        this.type = actualChoice.getType();
        this.show = actualChoice.getSubtitle();
        this.actualChoice = actualChoice;
        MethodBeat.o(63058);
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * Both getters return null when no item is attached, which can only happen after unparcelling
     * a null item.
     */
    public String getChoiceName() {
        MethodBeat.i(63059);
        String name = actualChoice != null ? actualChoice.getSearchKey() : null;
        MethodBeat.o(63059);
        return name;
    }

    public String getChoiceId() {
        MethodBeat.i(63060);
        String id = actualChoice != null ? actualChoice.getName4() : null;
        MethodBeat.o(63060);
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(63061);

        dest.writeInt(this.type);
        dest.writeString(this.id);
        dest.writeString(this.show);
        // The item is written with class info, so it is read back through ContactItem's class
        // loader.
        dest.writeParcelable(this.actualChoice, 0);
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.cancelable ? (byte) 1 : (byte) 0);
        dest.writeString(this.gid);
        MethodBeat.o(63061);
    }

    public static final Parcelable.Creator<ContactChoice2> CREATOR;

    static {
        MethodBeat.i(63063);
        CREATOR = new Creator<ContactChoice2>() {
            @Override
            public ContactChoice2 createFromParcel(Parcel source) {
                MethodBeat.i(63171);
                MethodBeat.i(63169);
                ContactChoice2 contactChoice2 = new ContactChoice2(source);
                MethodBeat.o(63169);
                MethodBeat.o(63171);
                return contactChoice2;
            }

            @Override
            public ContactChoice2[] newArray(int size) {
                MethodBeat.i(63170);
                ContactChoice2[] contactChoice2s = new ContactChoice2[size];
                MethodBeat.o(63170);
                return contactChoice2s;
            }
        };
        MethodBeat.o(63063);
    }
}
