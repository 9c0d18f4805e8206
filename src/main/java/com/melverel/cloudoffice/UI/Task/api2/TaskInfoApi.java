package com.melverel.cloudoffice.UI.Task.api2;

import com.melverel.cloudoffice.UI.Task.Model.TaskGroupInfo;

import rx.f_2;

/**
 * Looks up group info from a single data string.
 */
public interface TaskInfoApi {
    f_2<TaskGroupInfo> getTaskInfo(String data);
}
