package com.melverel.cloudoffice.UI.recruit.mvp.data.remote;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeSectionGroup;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.WorkPlace;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitSettingSource2;
import com.melverel.cloudoffice.UI.recruit.mvp.request.JobRequest;

import rx.Observable;

/**
 * Only getWorkPlace issues a request.
 */
public class RecruitHomeRemoteDataSource implements RecruitSettingSource2 {

    private Context context;

    public RecruitHomeRemoteDataSource(Context context) {
        this.context = context;
    }

    @Override
    public Observable<WorkPlace> loadRecruitExtra() {
        MethodBeat.i(36607);
        Observable<WorkPlace> observable = new JobRequest(new RequestParams(), context).toObservable();
        MethodBeat.o(36607);
        return observable;
    }

    /**
     * Returns null instead of an observable, so callers must check for null before subscribing.
     */
    @Override
    public Observable<ResumeSectionGroup> loadRecruitSetting() {
        return null;
    }
}
