package com.melverel.cloudoffice.UI.Task.presenter;

import android.os.Parcel;
import android.os.Parcelable;

public interface TaskParcelView extends TaskViewCallback {
    void onParcelTask(TaskParcel taskParcel);

    /**
     * The fields must be read in the same order they were written: gid, taskId, remark, planTime,
     * finishTime. Changing one order without the other mixes up the values.
     */
    class TaskParcel implements Parcelable {
        public String gid;
        public String taskId;
        public String remark;
        public long planTime;
        public long finishTime;

        /**
         * remark is not set here, so it stays null until assigned. writeString accepts that null
         * value.
         */
        public TaskParcel(String gid, String taskId, long planTime, long finishTime) {
            this.gid = gid;
            this.taskId = taskId;
            this.planTime = planTime;
            this.finishTime = finishTime;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.gid);
            dest.writeString(this.taskId);
            dest.writeString(this.remark);
            dest.writeLong(this.planTime);
            dest.writeLong(this.finishTime);
        }

        protected TaskParcel(Parcel in) {
            this.gid = in.readString();
            this.taskId = in.readString();
            this.remark = in.readString();
            this.planTime = in.readLong();
            this.finishTime = in.readLong();
        }

        public static final Creator<TaskParcel> CREATOR = new Creator<TaskParcel>() {
            @Override
            public TaskParcel createFromParcel(Parcel source) {
                return new TaskParcel(source);
            }

            @Override
            public TaskParcel[] newArray(int size) {
                return new TaskParcel[size];
            }
        };
    }
}
