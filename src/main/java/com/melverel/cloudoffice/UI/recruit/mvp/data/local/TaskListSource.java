package com.melverel.cloudoffice.UI.recruit.mvp.data.local;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobModel;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitFilterModel;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitRepository2;
import com.melverel.cloudoffice.UI.recruit.mvp.request.PositionConditionLoader;
import com.melverel.cloudoffice.UI.recruit.mvp.request.PositionEditFormLoader;

import rx.Observable;

/**
 * loadAll and loadById build local loaders; loadByRequest returns null.
 */
public class TaskListSource implements RecruitRepository2 {

    private Context context;

    public TaskListSource(Context context) {
        this.context = context;
    }

    @Override
    public Observable<RecruitFilterModel> loadAll() {
        MethodBeat.i(36512);
        Observable<RecruitFilterModel> observable = new PositionEditFormLoader(context).toObservable().cast(RecruitFilterModel.class);
        MethodBeat.o(36512);
        return observable;
    }

    @Override
    public Observable<RecruitFilterModel> loadById(int id) {
        MethodBeat.i(36513);
        // The id is handed straight to the loader, and a new loader is made per call.
        Observable<RecruitFilterModel> observable = new PositionConditionLoader(context, id).toObservable().cast(RecruitFilterModel.class);
        MethodBeat.o(36513);
        return observable;
    }


    @Override
    public Observable<JobModel> loadByRequest(RequestParams params) {
        return null;
    }
}
