package com.melverel.cloudoffice.UI.Task.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

/**
 * @description: 任务分类
 */
public class TaskCategory extends TaskResult implements Parcelable {

    public String cateId;
    public String cateName;

    public String gid;

    public TaskCategory() {
    }

    /**
     * gid is not read from JSON and must be set by the caller.
     */
    public TaskCategory(JSONObject object) {
        MethodBeat.i(83471);
        this.cateId = object.optString("cate_id");
        this.cateName = object.optString("cate_name");
        MethodBeat.o(83471);
    }

    /**
     * Reads fields in the same order writeToParcel writes them; the two must change together.
     */
    protected TaskCategory(Parcel in) {
        MethodBeat.i(83472);
        this.cateId = in.readString();
        this.cateName = in.readString();
        this.gid = in.readString();
        MethodBeat.o(83472);
    }

    @Override
    public boolean equals(Object obj) {
        MethodBeat.i(83473);
        if (this == obj) {
            MethodBeat.o(83473);
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            MethodBeat.o(83473);
            return false;
        }
        TaskCategory category = (TaskCategory) obj;
        // Equality uses cateId alone; names and gid are ignored, and two null ids are equal.
        boolean equals = cateId != null ? cateId.equals(category.cateId)
                : category.cateId == null;
        MethodBeat.o(83473);
        return equals;
    }

    @Override
    public int hashCode() {
        MethodBeat.i(83474);
        int hashCode = cateId != null ? cateId.hashCode() : 0;
        MethodBeat.o(83474);
        return hashCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(83475);
        dest.writeString(this.cateId);
        dest.writeString(this.cateName);
        dest.writeString(this.gid);
        MethodBeat.o(83475);
    }

    public static final Creator<TaskCategory> CREATOR = new Creator<TaskCategory>() {
        @Override
        public TaskCategory createFromParcel(Parcel source) {
            MethodBeat.i(83443);
            TaskCategory taskCategory = new TaskCategory(source);
            MethodBeat.o(83443);
            return taskCategory;
        }

        @Override
        public TaskCategory[] newArray(int size) {
            return new TaskCategory[size];
        }
    };

}
