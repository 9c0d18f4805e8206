package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.InterviewResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.StatusResult;
import com.melverel.cloudoffice.UI.recruit.mvp.request.GetItemRequest;
import com.melverel.cloudoffice.UI.recruit.mvp.request.PostRecordListRequest;
import com.melverel.cloudoffice.UI.recruit.mvp.request.PostRecordRequest2;

import rx.Observable;

/**
 * Builds a new request object on every call, so repeated calls never share request state.
 */
public class LocalRecruitSubmitRepository implements RecruitSubmitRepository {

    private Context context;

    public LocalRecruitSubmitRepository(Context context) {
        this.context = context;
    }

    @Override
    public Observable<StatusResult> submitRecruit(RequestParams some) {
        MethodBeat.i(36500);
        // The plain submit uses PostRecordRequest2.
        Observable<StatusResult> result = new PostRecordRequest2(some,context).toObservable();
        MethodBeat.o(36500);
        return result;
    }

    @Override
    public Observable<StatusResult> submitRecruitDraft(RequestParams some) {
        MethodBeat.i(36501);
        // The draft submit uses PostRecordListRequest. Keep it separate from submitRecruit,
        // because the two map to different request classes.
        Observable<StatusResult> result = new PostRecordListRequest(some,context).toObservable();
        MethodBeat.o(36501);
        return result;
    }

    @Override
    public Observable<InterviewResult> submitRecruitResult(RequestParams some) {
        MethodBeat.i(36502);
        // The result submit uses GetItemRequest and yields InterviewResult.
        Observable<InterviewResult> result = new GetItemRequest(some,context).toObservable();
        MethodBeat.o(36502);
        return result;
    }
}
