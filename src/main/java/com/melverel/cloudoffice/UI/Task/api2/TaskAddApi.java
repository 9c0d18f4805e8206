package com.melverel.cloudoffice.UI.Task.api2;

import android.content.Context;

import com.melverel.cloudoffice.UI.Task.Model.BooleanResult;

import rx.Observable;

/**
 * Returns observables; the request is made by whatever the implementation's execute returns.
 */
public interface TaskAddApi {
    Observable<BooleanResult> addTask(Context cxt, String gid, String body, String sourceId);
    Observable<BooleanResult> addTaskWithExtra(Context cxt, String gid, String extra, String type, String sourceId);
}
