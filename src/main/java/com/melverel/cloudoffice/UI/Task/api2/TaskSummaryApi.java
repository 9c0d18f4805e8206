package com.melverel.cloudoffice.UI.Task.api2;

import com.melverel.cloudoffice.UI.Task.Model.SuccessResult;
import com.melverel.cloudoffice.UI.Task.Model.TypeListResult;

import rx.Observable;

/**
 * getSummaryByType takes the type as an int, unlike the String types elsewhere.
 */
public interface TaskSummaryApi {
    Observable<TypeListResult> getSummary();
    Observable<SuccessResult> getSummaryByType(int type);
}
