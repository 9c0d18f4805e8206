package com.melverel.cloudoffice.UI.Task.api2;

import com.melverel.cloudoffice.UI.Task.Model.TaskGroupInfo;

import rx.Observable;

/**
 * Looks up group info from a single data string.
 */
public interface TaskInfoApi {
    Observable<TaskGroupInfo> getTaskInfo(String data);
}
