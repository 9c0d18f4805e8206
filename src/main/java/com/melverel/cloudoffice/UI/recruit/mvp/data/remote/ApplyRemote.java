package com.melverel.cloudoffice.UI.recruit.mvp.data.remote;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitSettingSource;
import com.melverel.cloudoffice.UI.recruit.mvp.request.RecruitSettingResult;
import com.melverel.cloudoffice.UI.recruit.mvp.request.ResultQueryRequest;

import rx.Observable;

/**
 * Remote source for RecruitSettingSource; loadSettings sends the caller's params as they are
 * through ResultQueryRequest.
 */
public class ApplyRemote implements RecruitSettingSource {
    private Context context;

    public ApplyRemote(Context context) {
        this.context = context;
    }

    @Override // com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitSettingSource
    public Observable<RecruitSettingResult> loadSettings(RequestParams params) {
        MethodBeat.i(36626);
        ResultQueryRequest resultQueryRequest = new ResultQueryRequest(params, this.context);
        Observable<RecruitSettingResult> isConfigHostEnabled = resultQueryRequest.isConfigHostEnabled();
        MethodBeat.o(36626);
        return isConfigHostEnabled;
    }
}
