package com.melverel.cloudoffice.UI.user.contact.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One labeled contact entry, such as a phone number or email address. The address comes from the
 * JSON key "pcc".
 */
public class ContactField implements Parcelable, Serializable {
    public static final int TYPE_MOBILE = 1;
    public static final int TYPE_EMAIL = 2;
    public static final int TYPE_CORP = 3;
    public static final int TYPE_OFFICE = 4;
    public static final int TYPE_ADDRESS = 5;
    public static final int TYPE_WEBSITE = 6;
    public static final int TYPE_REMARK = 7;//remark 备注
    public static final int TYPE_WORK_NUMBER = 8;
    public static final int TYPE_ACCOUNT = 9;
    public static final int TYPE_VIP_EXPIRE = 10;//VIP过期时间
    public static final int TYPE_DEPARETMENT = 11;//部门
    public static final int TYPE_OTHER = 12;//其他
    public static final int TYPE_SOCIAL = 13;//社交信息

    public int type;
    public String label;
    public String value;
    public String name;
    public String address;//--地址信息


    /**
     * Copies all five fields. The copy shares the same String instances, which is fine because
     * Strings are immutable.
     */
    public ContactField copy() {
        MethodBeat.i(62931);
        ContactField fd = new ContactField();
        fd.type = type;
        fd.label = label;
        fd.value = value;
        fd.name = name;
        fd.address = address;
        MethodBeat.o(62931);
        return fd;
    }

    public ContactField() {
    }

    /**
     * Missing keys become empty strings through optString. The type comes from the caller, not
     * from the JSON.
     */
    public ContactField(int fieldType, JSONObject obj) {
        MethodBeat.i(62932);
        label = obj.optString("label");
        value = obj.optString("value");
        name = obj.optString("name");
        address = obj.optString("pcc");
        type = fieldType;
        MethodBeat.o(62932);
    }

    public String toBracketString() {
        MethodBeat.i(62933);
        String str = "[" + type + "," + label + "," + value + "]";
        MethodBeat.o(62933);
        return str;
    }

    /**
     * Only types 1–6 and 13 are supported. Remark, work number, account and the other types return
     * false.
     */
    public boolean isSupportedType() {
        switch (type) {
            case TYPE_MOBILE:
            case TYPE_EMAIL:
            case TYPE_CORP:
            case TYPE_OFFICE:
            case TYPE_ADDRESS:
            case TYPE_WEBSITE:
            case TYPE_SOCIAL:
                return true;
            default:
                return false;
        }
    }

    public boolean isIncomplete() {
        MethodBeat.i(62934);
        // Any type outside 1..7 counts as incomplete, so types 8–13 always do, including
        // TYPE_SOCIAL, which isSupportedType accepts.
        if (type < TYPE_MOBILE || type > TYPE_REMARK) {
            MethodBeat.o(62934);
            return true;
        }

        if (TextUtils.isEmpty(label)) {
            MethodBeat.o(62934);
            return true;
        }

        boolean isEmpty = TextUtils.isEmpty(value);
        MethodBeat.o(62934);
        return isEmpty;
    }

    /**
     * type is not written to the JSON, so the receiver has to know it from context.
     */
    public JSONObject toJson() throws JSONException {
        MethodBeat.i(62935);
        JSONObject obj = new JSONObject();
        obj.put("label", label);
        obj.put("value", value);
        obj.put("name", name);
        obj.put("pcc", address);
        MethodBeat.o(62935);
        return obj;
    }

    /**
     * address is ignored when comparing. hashCode is not overridden, so equal fields can still
     * hash differently in a HashSet or as HashMap keys.
     */
    @Override
    public boolean equals(Object o) {
        MethodBeat.i(62938);
        if (this == o) {
            MethodBeat.o(62938);
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            MethodBeat.o(62938);
            return false;
        }

        ContactField that = (ContactField) o;

        if (type != that.type) {
            MethodBeat.o(62938);
            return false;
        }
        if (label != null ? !label.equals(that.label) : that.label != null) {
            MethodBeat.o(62938);
            return false;
        }
        if (value != null ? !value.equals(that.value) : that.value != null) {
            MethodBeat.o(62938);
            return false;
        }
        boolean equals = !(name != null ? !name.equals(that.name) : that.name != null);
        MethodBeat.o(62938);
        return equals;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(62936);
        dest.writeInt(type);
        dest.writeString(label);
        dest.writeString(value);
        dest.writeString(name);
        dest.writeString(address);
        MethodBeat.o(62936);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: type, label, value, name,
     * address.
     */
    private ContactField(Parcel in) {
        MethodBeat.i(62937);
        type = in.readInt();
        label = in.readString();
        value = in.readString();
        name = in.readString();
        address = in.readString();
        MethodBeat.o(62937);
    }

    public static final Creator<ContactField> CREATOR = new Creator<ContactField>() {
        @Override
        public ContactField createFromParcel(Parcel in) {
            MethodBeat.i(63270);
            ContactField contactField = new ContactField(in);
            MethodBeat.o(63270);
            return contactField;
        }

        @Override
        public ContactField[] newArray(int size) {
            MethodBeat.i(63271);
            ContactField[] contactFields = new ContactField[size];
            MethodBeat.o(63271);
            return contactFields;
        }
    };
}
