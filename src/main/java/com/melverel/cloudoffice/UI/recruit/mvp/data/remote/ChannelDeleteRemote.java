package com.melverel.cloudoffice.UI.recruit.mvp.data.remote;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitStatusProvider;
import com.melverel.cloudoffice.UI.recruit.mvp.request.ResumeSearchRequest;

import rx.Observable;

/**
 * Remote source for RecruitStatusProvider; same shape as ChannelUpdateRemote but through
 * ResumeSearchRequest, so the two must not be swapped.
 */
public class ChannelDeleteRemote implements RecruitStatusProvider {
    private Context context;

    public ChannelDeleteRemote(Context context) {
        this.context = context;
    }

    @Override // com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitStatusProvider
    public Observable<ResumeList> loadStatus(RequestParams params) {
        MethodBeat.i(36621);
        ResumeSearchRequest resumeSearchRequest = new ResumeSearchRequest(params, this.context);
        Observable<ResumeList> isConfigHostEnabled = resumeSearchRequest.isConfigHostEnabled();
        MethodBeat.o(36621);
        return isConfigHostEnabled;
    }
}
