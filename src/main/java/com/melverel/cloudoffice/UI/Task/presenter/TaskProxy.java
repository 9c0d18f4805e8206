package com.melverel.cloudoffice.UI.Task.presenter;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Task.Model.SuccessResult;
import com.melverel.cloudoffice.UI.Task.Model.TypeListResult;
import com.melverel.cloudoffice.UI.Task.api2.TaskSummaryApi;

import rx.Observable;

/**
 * 任务接口简单代理
 */
public class TaskProxy implements TaskSummaryApi {


    /**
     * Every call is forwarded here; secondarySource is stored but never read by any method of this
     * class.
     */
    private final TaskSummaryApi primarySource;
    private final TaskSummaryApi secondarySource;

    /**
     * Both sources must be non-null; nothing is checked at run time, so a null only fails later
     * when a call reaches it.
     */
    public TaskProxy(@NonNull TaskSummaryApi primarySource, @NonNull TaskSummaryApi secondarySource) {
        this.primarySource = primarySource;
        this.secondarySource = secondarySource;
    }

    @Override
    public Observable<TypeListResult> getSummary() {
        MethodBeat.i(78948);
        // The result of the primary source is returned as is, with no fallback to the secondary
        // one on error or empty data.
        Observable<TypeListResult> typeListResultObservable = primarySource.getSummary();
        MethodBeat.o(78948);
        return typeListResultObservable;
    }

    @Override
    public Observable<SuccessResult> getSummaryByType(int type) {
        MethodBeat.i(78949);
        Observable<SuccessResult> successResultObservable = primarySource.getSummaryByType(type);
        MethodBeat.o(78949);
        return successResultObservable;
    }
}
