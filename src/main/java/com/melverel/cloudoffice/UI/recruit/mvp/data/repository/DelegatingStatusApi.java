package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitGuide;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.RecruitAdminRemoteDataSource;

import rx.Observable;

/**
 * Forwards getStatus unchanged to the remote source.
 */
public class DelegatingStatusApi implements StatusApi {

    private RecruitAdminRemoteDataSource source;

    public DelegatingStatusApi(RecruitAdminRemoteDataSource source) {
        this.source = source;
    }

    @Override
    public Observable<RecruitGuide> getStatus() {
        MethodBeat.i(36548);
        Observable<RecruitGuide> o = source.getStatus();
        MethodBeat.o(36548);
        return o;
    }
}
