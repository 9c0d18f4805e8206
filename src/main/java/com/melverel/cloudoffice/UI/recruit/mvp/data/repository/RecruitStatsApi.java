package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.PermissionInfo;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeStatusList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.ResumeLookupRemoteSource;

import rx.Observable;

/**
 * Exposes the two ResumeLookupRemoteSource queries under stats-oriented names. Each call returns
 * the source's Observable unchanged.
 */
public class RecruitStatsApi {
    private ResumeLookupRemoteSource lookupSource;
    public RecruitStatsApi(ResumeLookupRemoteSource lookupSource) {
        this.lookupSource = lookupSource;
    }

    public Observable<ResumeStatusList> loadStats() {
        MethodBeat.i(36524);
        // The stats list comes from loadResumeTemplates and takes no arguments.
        Observable<ResumeStatusList> result = lookupSource.loadResumeTemplates();
        MethodBeat.o(36524);
        return result;
    }

    public Observable<PermissionInfo> loadStatsByRange(String gid,String rtoken) {
        MethodBeat.i(36525);
        // The gid and rtoken are forwarded in that order and yield PermissionInfo.
        Observable<PermissionInfo> result = lookupSource.loadResumeLookup(gid,rtoken);
        MethodBeat.o(36525);
        return result;
    }
}
