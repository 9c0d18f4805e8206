package com.melverel.cloudoffice.UI.recruit.mvp.data.remote;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitResultSource;
import com.melverel.cloudoffice.UI.recruit.mvp.request.RecruitResultRequest2;

import rx.Observable;

public class RecruitResultRemoteDataSource implements RecruitResultSource {

    private Context context;
    private String userId;

    public RecruitResultRemoteDataSource(Context context, String userId) {
        this.context = context;
        this.userId = userId;
    }

    @Override
    public Observable<RecruitResult> loadResult(RequestParams params) {
        MethodBeat.i(36584);
        RecruitResultRequest2 request = new RecruitResultRequest2(params, context);
        // userId is passed to setGroupId, so the stored id is used as the request's group id.
        request.setGroupId(userId);
        Observable<RecruitResult> observable = request.toObservable();
        MethodBeat.o(36584);
        return observable;
    }
}
