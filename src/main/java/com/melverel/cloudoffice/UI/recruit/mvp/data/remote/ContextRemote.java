package com.melverel.cloudoffice.UI.recruit.mvp.data.remote;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitUserSetting;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitContextSource;
import com.melverel.cloudoffice.UI.recruit.mvp.request.RecruitUserSettingRequest;
import com.melverel.cloudoffice.UI.recruit.mvp.request.ResumeStatusGetRequest;

import rx.Observable;

/**
 * Holds no state; each call takes its context as an argument, so one instance can serve several
 * contexts.
 */
public class ContextRemote implements RecruitContextSource {
    @Override // com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitContextSource
    public Observable<RecruitUserSetting> loadContext(Context context) {
        MethodBeat.i(36565);
        // No params; the request builds its query from context alone.
        ResumeStatusGetRequest statusGetRequest = new ResumeStatusGetRequest(context);
        Observable<RecruitUserSetting> isConfigHostEnabled = statusGetRequest.isConfigHostEnabled();
        MethodBeat.o(36565);
        return isConfigHostEnabled;
    }

    @Override // com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitContextSource
    public Observable<RecruitUserSetting> loadContextWithQuery(Context context, RequestParams params) {
        MethodBeat.i(36566);
        // Same result type as loadContext, but the caller's params go out through RecruitUserSettingRequest.
        RecruitUserSettingRequest anPostRequest = new RecruitUserSettingRequest(params, context);
        Observable<RecruitUserSetting> isConfigHostEnabled = anPostRequest.isConfigHostEnabled();
        MethodBeat.o(36566);
        return isConfigHostEnabled;
    }
}
