package com.melverel.cloudoffice.UI.Task.api2;

import android.content.Context;

import com.melverel.cloudoffice.UI.Task.Model.ErrorResult;

import rx.Observable;

/**
 * Saving yields an ErrorResult rather than a plain success flag.
 */
public interface TaskSaveApi {
    Observable<ErrorResult> saveTaskDetail(Context cxt, String gid, String extra, String type,
                                    String sourceId, String data, String status, String url);
}
