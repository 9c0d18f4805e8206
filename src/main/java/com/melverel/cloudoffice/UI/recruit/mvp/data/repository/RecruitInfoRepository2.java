package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.recruit.mvp.data.local.TaskInfoSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeConditionGroup;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.WorkPlace;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.ResumeDetailRemote;

import rx.Observable;

/**
 * Splits the work: recruit info comes from the local source, the extra work place from the remote
 * source.
 */
public class RecruitInfoRepository2 implements RecruitInfoSource2 {

    private TaskInfoSource localSource;

    private ResumeDetailRemote remoteSource;

    /**
     * Argument order is remote first, then local, the reverse of RecruitRepository3.
     */
    public RecruitInfoRepository2(ResumeDetailRemote remoteSource, TaskInfoSource localSource) {
        this.remoteSource = remoteSource;
        this.localSource = localSource;
    }

    @Override
    public Observable<ResumeConditionGroup> loadRecruitInfo() {
        MethodBeat.i(36488);
        // TaskInfoSource builds this from a local loader, so no remote call is made here.
        Observable<ResumeConditionGroup> observable = localSource.loadRecruitInfo();
        MethodBeat.o(36488);
        return observable;
    }

    @Override
    public Observable<WorkPlace> loadRecruitExtra() {
        MethodBeat.i(36489);
        // Must stay on the remote source, because TaskInfoSource.loadRecruitExtra returns null.
        Observable<WorkPlace> observable = remoteSource.loadRecruitExtra();
        MethodBeat.o(36489);
        return observable;
    }

}
