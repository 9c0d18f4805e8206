package com.melverel.cloudoffice.UI.Task.repository.local;

import android.content.Context;

import com.melverel.cloudoffice.UI.Task.Model.SuccessResult;
import com.melverel.cloudoffice.UI.Task.Model.TypeListResult;
import com.melverel.cloudoffice.UI.Task.api2.TaskSummaryApi;

import rx.Observable;

/**
 * 本地数据
 */
public class TaskLocalRepository implements TaskSummaryApi {

    /**
     * Kept for the repository's lifetime.
     */
    private final Context context;

    public TaskLocalRepository(Context context) {
        this.context = context;
    }

    /**
     * Returns null here, not an observable.
     */
    @Override
    public Observable<TypeListResult> getSummary() {
        return null;
    }

    /**
     * typeId is not used. Returns null.
     */
    @Override
    public Observable<SuccessResult> getSummaryByType(int typeId) {
        return null;
    }

}
