package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.StateResult;

import rx.Observable;

/**
 * Forwards loadInfoById to the wrapped repository, adding only tracing.
 */
public class RecruitInfoWrapper implements RecruitInfoRepository {
    private RecruitInfoRepository repository;
    public RecruitInfoWrapper(@NonNull RecruitInfoRepository repository) {
        this.repository = repository;
    }

    @Override
    public Observable<StateResult> loadInfoById(int gid) {
        MethodBeat.i(36506);
        // The id is passed through unchanged. It is named gid here but id in the interface.
        Observable<StateResult> result = repository.loadInfoById(gid);
        MethodBeat.o(36506);
        return result;
    }
}
