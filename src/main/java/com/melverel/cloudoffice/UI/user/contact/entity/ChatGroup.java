package com.melverel.cloudoffice.UI.user.contact.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.user.contact.util.IChoice;

import java.util.ArrayList;
import java.util.List;

/**
 * Selectable wrapper around a Tgroup, indexed by the selection cache under type 5.
 */
public class ChatGroup implements IChoice {

    public String id;

    public String name;

    public Tgroup group;

    public ChatGroup(Tgroup tgroup) {
        this.group = tgroup;
        this.id = tgroup.getGroupId();
        this.name = tgroup.getName();
    }

    @Override
    public String getName() {
        // The group id is returned as the name, because the selection cache uses getName() as the
        // key, so two ChatGroups with the same id count as one choice.
        return id;
    }

    @Override
    public int getChoiceType() {
        // 临时群组类型
        return 5;
    }

    @Override
    public String getDisplayValue() {
        return name;
    }

    /**
     * Only id and name are restored from a parcel; group stays null, so no member ids come back
     * from an unparcelled ChatGroup.
     */
    protected ChatGroup(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }

    /**
     * Null input gives an empty list, and null entries are skipped rather than turned into
     * choices.
     */
    public static List fromGroups(List<Tgroup> groups) {
        List result = new ArrayList();
        if (groups != null) {
            for (Tgroup group : groups) {
                if (group != null) {
                    result.add(new ChatGroup(group));
                }
            }
        }
        return result;
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public ChatGroup createFromParcel(Parcel in) {
            return new ChatGroup(in);
        }

        @Override
        public ChatGroup[] newArray(int size) {
            return new ChatGroup[size];
        }
    };
}
