package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeDetail;

import rx.Observable;

/**
 * Tracing decorator for RecruitPagerRepository. The second argument is named uidKey here but goes
 * in the reserve position.
 */
public class RecruitPagerWrapper implements RecruitPagerRepository {
    private RecruitPagerRepository repository;

    public RecruitPagerWrapper(@NonNull RecruitPagerRepository repository) {
        this.repository = repository;
    }

    @Override
    public Observable<ResumeDetail> loadPagedRecruits(String gid, String uidKey, int type) {
        MethodBeat.i(36503);
        Observable<ResumeDetail> result = repository.loadPagedRecruits(gid,uidKey,type);
        MethodBeat.o(36503);
        return result;
    }
}
