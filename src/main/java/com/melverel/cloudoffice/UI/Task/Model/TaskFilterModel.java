package com.melverel.cloudoffice.UI.Task.Model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

/**
 * Only projectIds, mRoleFilter, mTypeFilter, mTypeFilters, isShowTaskFilter, mCurrPos and sortType
 * cross a parcel. targetGid, mStates, mState and mTaskCounts return to their defaults after
 * unparcelling.
 */
public class TaskFilterModel extends BaseResponse implements Parcelable {

    public static final String TAG = "TaskFilterModel";
    public String projectIds;
    public String targetGid = "";//任务标签群组id

    public int mRoleFilter = 0;//角色类型
    public int mTypeFilter = 0;//任务类型

    public int[] mTypeFilters;//任务类型，可以多个

    public int[] mStates = {-1, -1};
    public int mState = -1;//任务状态

    public boolean isShowTaskFilter = false;//是否显示筛选结果
    public int mCurrPos = 0;//当前tab的pos

    public int sortType = 0;

    public SparseArray<String> mTaskCounts = new SparseArray<>();//任务总数

    public TaskFilterModel() {
    }

    public static TaskFilterModel createDefault() {
        return new TaskFilterModel();
    }

    public static TaskFilterModel createRoleFilter() {
        TaskFilterModel filterModel = new TaskFilterModel();
        filterModel.mTypeFilters = new int[]{2};
        filterModel.mRoleFilter = 1;
        return filterModel;
    }

    public static TaskFilterModel createRoleFilter9() {
        // This reuses createRoleFilter so the type filter stays {2}, and only the role changes
        // from 1 to 9.
        TaskFilterModel filterModel = createRoleFilter();
        filterModel.mRoleFilter = 9;
        return filterModel;
    }


    public static TaskFilterModel createTypeTwoFilter() {
        TaskFilterModel filterModel = new TaskFilterModel();
        filterModel.mTypeFilters = new int[]{2};
        filterModel.mRoleFilter = 0;
        return filterModel;
    }

    /**
     * 未认领
     */
    public static TaskFilterModel createUnassignedFilter() {
        TaskFilterModel filterModel = new TaskFilterModel();
        // A null mTypeFilters survives parcelling, because writeIntArray writes a length of -1 and
        // createIntArray reads that back as null.
        filterModel.mTypeFilters = null;//所有类型
        filterModel.mRoleFilter = 7;//未认领
        filterModel.targetGid = "0";//任务标签为全部
        return filterModel;
    }

    /** The favorites tab: role 7 over all types and task groups. */
    public static TaskFilterModel favoriteFilter() {
        TaskFilterModel filterModel = new TaskFilterModel();
        filterModel.mRoleFilter = 7;
        filterModel.targetGid = "0";
        return filterModel;
    }

    public boolean isRoleFilterUnassigned() {
        return mRoleFilter == 7;
    }

    public static TaskFilterModel createTypeThreeFilter() {
        TaskFilterModel filterModel = new TaskFilterModel();
        filterModel.mTypeFilter = 3;
        filterModel.mTypeFilters = new int[]{3};
        return filterModel;
    }

    public static TaskFilterModel createTypeFourFilter() {
        TaskFilterModel filterModel = new TaskFilterModel();
        filterModel.mTypeFilters = new int[]{4};
        filterModel.mTypeFilter = 4;
        return filterModel;
    }


    public static TaskFilterModel createTypeFourRole9Filter() {
        TaskFilterModel filterModel = new TaskFilterModel();
        filterModel.mTypeFilters = new int[]{4};
        filterModel.mTypeFilter = 4;
        filterModel.mRoleFilter = 9;

        return filterModel;
    }

    public static TaskFilterModel createTypeFourRole1Filter() {
        TaskFilterModel filterModel = new TaskFilterModel();
        filterModel.mTypeFilters = new int[]{4};
        filterModel.mTypeFilter = 4;
        filterModel.mRoleFilter = 1;

        return filterModel;
    }


    public void setShowTaskFilter(boolean isShowTaskFilter) {
        this.isShowTaskFilter = isShowTaskFilter;
    }

    /**
     * Fields are read in the same order writeToParcel writes them.
     */
    protected TaskFilterModel(Parcel in) {
        projectIds = in.readString();
        mRoleFilter = in.readInt();
        mTypeFilter = in.readInt();
        mTypeFilters = in.createIntArray();
        isShowTaskFilter = in.readByte() != 0;
        mCurrPos = in.readInt();
        sortType = in.readInt();

    }

    public static final Creator<TaskFilterModel> CREATOR = new Creator<TaskFilterModel>() {
        @Override
        public TaskFilterModel createFromParcel(Parcel in) {
            return new TaskFilterModel(in);
        }

        @Override
        public TaskFilterModel[] newArray(int size) {
            return new TaskFilterModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(projectIds);
        dest.writeInt(mRoleFilter);
        dest.writeInt(mTypeFilter);
        dest.writeIntArray(mTypeFilters);
        dest.writeByte((byte) (isShowTaskFilter ? 1 : 0));
        dest.writeInt(mCurrPos);
        dest.writeInt(sortType);
    }


}
