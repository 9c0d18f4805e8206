package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.PaperInfoResult;

import rx.Observable;

/**
 * Delegates the upload to another RecruitUploadRepository. It adds only MethodBeat tracing around
 * the call.
 */
public class RecruitUploadWrapper implements RecruitUploadRepository {
    private RecruitUploadRepository repository;
    public RecruitUploadWrapper(@NonNull RecruitUploadRepository repository) {
        this.repository = repository;
    }

    @Override
    public Observable<PaperInfoResult> uploadRecruit(RequestParams some) {
        MethodBeat.i(36550);
        // The params and the result pass through unchanged.
        Observable<PaperInfoResult> result = repository.uploadRecruit(some);
        MethodBeat.o(36550);
        return result;
    }
}
