package com.melverel.cloudoffice.UI.recruit.mvp.data.remote;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitUserSetting;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitListApi;
import com.melverel.cloudoffice.UI.recruit.mvp.request.ResumeStatusGetRequest;
import com.melverel.cloudoffice.UI.recruit.mvp.request.ResumeStatusRequest2;

import rx.Observable;

/**
 * Holds no state; each call takes its Context and builds a new request.
 */
public class RecruitTemplateRemoteDataSource implements RecruitListApi {

    @Override
    public Observable<RecruitUserSetting> fetchAll(Context context) {
        MethodBeat.i(36580);
        Observable<RecruitUserSetting> observable = new ResumeStatusGetRequest(context).toObservable();
        MethodBeat.o(36580);
        return observable;
    }

    @Override
    public Observable<RecruitUserSetting> fetchFiltered(Context context, RequestParams params) {
        MethodBeat.i(36581);
        // The caller's params are handed to the request unchanged.
        Observable<RecruitUserSetting> observable = new ResumeStatusRequest2(params, context).toObservable();
        MethodBeat.o(36581);
        return observable;
    }
}
