package com.melverel.cloudoffice.UI.circle.model2;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melverel.cloudoffice.UI.circle.model.CheckModel;
import com.melverel.cloudoffice.Util.Logger;

/**
 * Job position whose checked state is the inherited checkable field. Equality and hash use the id
 * only.
 */
public class JobPosition extends CheckModel implements Parcelable, Comparable {

    private String mId; //职位ID
    private String mGroupId;//职位分组ID
    private String mGroupName;//职位分组名称
    public int index;

    @Override
    public int compareTo(Object another) {
        return compareIndex((JobPosition) another);
    }

    public JobPosition(String groupId, String groupName, String id, String name) {
        this.mGroupId = groupId;
        this.mId = id;
        this.name = name;
        this.mGroupName = groupName;
        // An id containing a dash sets index to the number after the first dash, for example
        // "3-12" gives 12. If that part is missing or not a number, the exception is logged and
        // index stays 0.
        try {
            if (!TextUtils.isEmpty(mId) && mId.contains("-")) {
                // 分隔
                index = Integer.valueOf(mId.split("-")[1]);
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public JobPosition() {
    }

    /**
     *  获取分组名称
     */
    public String getGroupName() {
        return mGroupName;
    }

    public boolean isChecked() {
        return checkable;
    }

    public void setChecked(boolean checked) {
        this.checkable = checked;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only id, name and group id are written, and the Parcel constructor reads them back in this
     * same order. Group name, index and checked state are not carried.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeString(this.name);
        dest.writeString(this.mGroupId);
    }

    protected JobPosition(Parcel in) {
        this.mId = in.readString();
        this.name = in.readString();
        this.mGroupId = in.readString();
    }

    public static final Parcelable.Creator<JobPosition> CREATOR = new Parcelable.Creator<JobPosition>() {
        @Override
        public JobPosition createFromParcel(Parcel source) {
            return new JobPosition(source);
        }

        @Override
        public JobPosition[] newArray(int size) {
            return new JobPosition[size];
        }
    };


    @Override
    public boolean equals(Object o) {
        // Two positions are equal when their ids match, whatever their names or groups.
        if (o == null) return false;

        if (this == o) return true;

        if (getClass() != o.getClass()) return false;

        JobPosition position = (JobPosition) o;

        return mId.equals(position.getId());

    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + mId.hashCode();
        return result;
    }

    /**
     * Orders by index ascending; compareTo delegates here.
     */
    public int compareIndex(JobPosition jobPosition) {
        if (index > jobPosition.index) {
            return 1;
        } else if (index < jobPosition.index) {
            return -1;
        } else {
            return 0;
        }
    }
}
