package com.melverel.cloudoffice.UI.recruit.mvp.data.local;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobCategoryModel;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.SimpleOptionModel;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.SessionApi;
import com.melverel.cloudoffice.UI.recruit.mvp.request.ConditionResultLoader;

import rx.Observable;

/**
 * Only refreshSession builds a real observable; getSession returns null.
 */
public class TaskSaveSource implements SessionApi {

    private Context context;

    public TaskSaveSource(Context context) {
        this.context = context;
    }


    @Override
    public Observable<SimpleOptionModel> refreshSession(String uid, JobCategoryModel conditionGroup) {
        MethodBeat.i(36515);
        // A new loader is created for each uid and condition group pair, so each call is
        // independent.
        Observable<SimpleOptionModel> observable = new ConditionResultLoader(context, uid, conditionGroup).toObservable().cast(SimpleOptionModel.class);
        MethodBeat.o(36515);
        return observable;
    }

    @Override
    public Observable<JobCategoryModel> getSession() {
        return null;
    }
}
