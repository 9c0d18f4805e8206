package com.melverel.cloudoffice.UI.recruit.mvp.data.remote;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitStatusSource;
import com.melverel.cloudoffice.UI.recruit.mvp.request.ResumeListRequest2;

import rx.Observable;

/**
 * Remote source for RecruitStatusSource; loadStatus sends the caller's params through
 * ResumeListRequest2 and returns its ResumeList stream.
 */
public class ChannelUpdateRemote implements RecruitStatusSource {
    private Context context;

    public ChannelUpdateRemote(Context context) {
        this.context = context;
    }

    @Override // com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitStatusSource
    public Observable<ResumeList> loadStatus(RequestParams params) {
        MethodBeat.i(36608);
        ResumeListRequest2 resumeListRequest2 = new ResumeListRequest2(params, this.context);
        Observable<ResumeList> isConfigHostEnabled = resumeListRequest2.isConfigHostEnabled();
        MethodBeat.o(36608);
        return isConfigHostEnabled;
    }
}
