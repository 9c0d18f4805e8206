package com.melverel.cloudoffice.UI.user.contact.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Description: 联系人实体，包含和联系人相关的操作参数
 */

public class ContactEntity implements Parcelable {

    /**
     * Extra request parameters; a later putExtra with the same key replaces the earlier value.
     */
    private HashMap<String, String> extraParams = new HashMap<>(5);

    public ContactEntity() {
        MethodBeat.i(62986);
        MethodBeat.o(62986);
    }

    public void putExtra(String key, String value) {
        MethodBeat.i(62987);
        this.extraParams.put(key, value);
        MethodBeat.o(62987);
    }

    /**
     * Copies every extra into params, in no fixed order; a null params is ignored.
     */
    public void copyExtrasTo(RequestParams params) {
        MethodBeat.i(62988);
        if (params != null) {
            Set<Map.Entry<String, String>> entrySet = this.extraParams.entrySet();
            for (Map.Entry<String, String> entry : entrySet) {
                params.put(entry.getKey(), entry.getValue());
            }
        }
        MethodBeat.o(62988);
    }

    /**
     * Must read exactly what writeToParcel writes: one serializable map. A null map leaves the
     * extras empty.
     */
    protected ContactEntity(Parcel in) {
        MethodBeat.i(62990);
        HashMap<String, String> map = (HashMap<String, String>) in.readSerializable();
        if (map != null) {
            this.extraParams.putAll(map);
        }
        MethodBeat.o(62990);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(62989);
        // Written as one Serializable so the Parcel constructor can read it back in one call; keep
        // both sides in step.
        dest.writeSerializable(extraParams);
        MethodBeat.o(62989);
    }

    public static final Creator<ContactEntity> CREATOR = new Creator<ContactEntity>() {
        @Override
        public ContactEntity createFromParcel(Parcel in) {
            MethodBeat.i(63018);
            ContactEntity instance = new ContactEntity(in);
            MethodBeat.o(63018);
            return instance;
        }

        @Override
        public ContactEntity[] newArray(int size) {
            MethodBeat.i(63019);
            ContactEntity[] contactEntities = new ContactEntity[size];
            MethodBeat.o(63019);
            return contactEntities;
        }
    };
}
