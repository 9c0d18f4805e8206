package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.InterviewResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.StatusResult;

import rx.Observable;

/**
 * A tracing decorator: each method forwards to the wrapped repository with the same argument.
 */
public class RecruitSubmitWrapper implements RecruitSubmitRepository {
    private RecruitSubmitRepository repository;

    public RecruitSubmitWrapper(@NonNull RecruitSubmitRepository repository) {
        this.repository = repository;
    }

    @Override
    public Observable<StatusResult> submitRecruit(RequestParams some) {
        MethodBeat.i(36476);
        // Ids 36476 to 36478 belong to this class's three methods in order.
        Observable<StatusResult> result = repository.submitRecruit(some);
        MethodBeat.o(36476);
        return result;
    }

    @Override
    public Observable<StatusResult> submitRecruitDraft(RequestParams some) {
        MethodBeat.i(36477);
        // The draft submit goes to the wrapped submitRecruitDraft, not submitRecruit.
        Observable<StatusResult> result = repository.submitRecruitDraft(some);
        MethodBeat.o(36477);
        return result;
    }

    @Override
    public Observable<InterviewResult> submitRecruitResult(RequestParams some) {
        MethodBeat.i(36478);
        // The result submit returns InterviewResult rather than StatusResult.
        Observable<InterviewResult> result = repository.submitRecruitResult(some);
        MethodBeat.o(36478);
        return result;
    }
}
