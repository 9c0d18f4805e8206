package com.melverel.cloudoffice.UI.Task.api2;

import com.melverel.cloudoffice.UI.Task.Model.SuccessResult;
import com.melverel.cloudoffice.UI.Task.Model.TypeListResult;

import rx.f_2;

/**
 * getSummaryByType takes the type as an int, unlike the String types elsewhere.
 */
public interface TaskSummaryApi {
    f_2<TypeListResult> getSummary();
    f_2<SuccessResult> getSummaryByType(int type);
}
