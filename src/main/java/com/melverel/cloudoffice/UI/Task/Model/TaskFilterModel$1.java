package com.melverel.cloudoffice.UI.Task.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator for TaskFilterModel; delegates to its Parcel constructor.
 */
final class TaskFilterModel$1 implements Parcelable.Creator<TaskFilterModel> {
    @Override
    public TaskFilterModel createFromParcel(Parcel in) {
        return new TaskFilterModel(in);
    }

    @Override
    public TaskFilterModel[] newArray(int size) {
        return new TaskFilterModel[size];
    }
}
