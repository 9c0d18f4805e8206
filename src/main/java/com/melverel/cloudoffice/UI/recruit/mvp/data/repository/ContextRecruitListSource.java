package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import android.content.Context;

import com.melverel.cloudoffice.UI.recruit.detail.ResumeList;
import com.melverel.cloudoffice.UI.recruit.mvp.request.GetCandidateRequest;
import com.melverel.a.http.RequestParams;

/**
 * Repository backed by a Context; each load builds a new GetCandidateRequest, so nothing is cached
 * between calls.
 */
public class ContextRecruitListSource implements RecruitLinkRepository {
    private final Context context;
    public ContextRecruitListSource(Context context) {
        this.context = context;
    }

    @Override
    public rx.Observable<ResumeList> loadLinks(RequestParams randQuery) {
        // The request is created per call, so every subscription chain starts from fresh
        // parameters.
        return new GetCandidateRequest(randQuery, context).toObservable();
    }
}
