package com.melverel.cloudoffice.UI.user.contact.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

public class ContactTypeContent implements Parcelable {
    public int type;
    public String content;

    public ContactTypeContent() {
    }

    /**
     * A missing type reads as 0, and a missing content as an empty string.
     */
    public ContactTypeContent(JSONObject obj) {
        MethodBeat.i(63297);
        type = obj.optInt("type");
        content = obj.optString("content");
        MethodBeat.o(63297);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(63298);
        dest.writeInt(type);
        dest.writeString(content);
        MethodBeat.o(63298);
    }

    /**
     * The field order must match writeToParcel: type first, then content.
     */
    protected ContactTypeContent(Parcel in) {
        MethodBeat.i(63299);
        type = in.readInt();
        content = in.readString();
        MethodBeat.o(63299);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ContactTypeContent> CREATOR = new Creator<ContactTypeContent>() {
        @Override
        public ContactTypeContent createFromParcel(Parcel in) {
            MethodBeat.i(63054);
            ContactTypeContent typeContent = new ContactTypeContent(in);
            MethodBeat.o(63054);
            return typeContent;
        }

        @Override
        public ContactTypeContent[] newArray(int size) {
            MethodBeat.i(63055);
            ContactTypeContent[] typeContents = new ContactTypeContent[size];
            MethodBeat.o(63055);
            return typeContents;
        }
    };
}
