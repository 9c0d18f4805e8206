package com.melverel.cloudoffice.UI.Calendar.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.View.TagGroup;

public class ScheduleTag implements Parcelable, TagGroup.TagItem {
    private int id;
    private String name;

    public ScheduleTag(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getDisplayName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    //序列化过程：必须按成员变量声明的顺序进行封装
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(45315);
        dest.writeInt(id);
        dest.writeString(name);
        MethodBeat.o(45315);
    }

    //反序列化过程：必须实现Parcelable.Creator接口，并且对象名为CREATOR
    //读取Parcel的顺序，必须按照成员变量声明的顺序读取
    public static final Parcelable.Creator<ScheduleTag> CREATOR = new Parcelable.Creator<ScheduleTag>() {
        public ScheduleTag createFromParcel(Parcel in) {
            MethodBeat.i(45299);
            ScheduleTag p = new ScheduleTag(in);
            MethodBeat.o(45299);
            return p;
        }

        public ScheduleTag[] newArray(int size) {
            return new ScheduleTag[size];
        }
    };

    /**
     * Reads id then name, the same order writeToParcel wrote them.
     */
    protected ScheduleTag(Parcel in) {
        MethodBeat.i(45316);
        id = in.readInt();
        name = in.readString();
        MethodBeat.o(45316);
    }
}
