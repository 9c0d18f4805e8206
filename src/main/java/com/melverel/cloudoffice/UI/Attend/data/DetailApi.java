package com.melverel.cloudoffice.UI.Attend.data;

import com.melverel.cloudoffice.UI.Attend.model.TaskResponse;

import rx.Observable;

/**
 * Source of task detail responses, keyed by a task id and delivered as an RxJava 1 stream.
 */
public interface DetailApi {
    Observable<TaskResponse> getDetail(String taskId);
}
