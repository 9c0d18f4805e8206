package com.melverel.cloudoffice.UI.Task.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator for TaskDetailsModel; delegates to its Parcel constructor.
 */
final class TaskDetailsModel$1 implements Parcelable.Creator {
    public TaskDetailsModel createFromParcel(Parcel in) {
        return new TaskDetailsModel(in);
    }

    public TaskDetailsModel[] newArray(int size) {
        return new TaskDetailsModel[size];
    }
}
