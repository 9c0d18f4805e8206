package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.ResumeEntryRemote;

import rx.Observable;

/**
 * Exposes a single ResumeEntryRemote call as applyRecruit.
 */
public class RecruitApplyApi {
    private ResumeEntryRemote entryRemote;
    public RecruitApplyApi(ResumeEntryRemote entryRemote) {
        this.entryRemote = entryRemote;
    }

    public Observable<JobList> applyRecruit(RequestParams params) {
        MethodBeat.i(36472);
        // The params go through untouched, and the call returns the remote's JobList Observable.
        Observable<JobList> result = entryRemote.fetchByParams(params);
        MethodBeat.o(36472);
        return result;
    }
}
