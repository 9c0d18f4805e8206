package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import androidx.annotation.NonNull;

import com.melverel.cloudoffice.UI.recruit.detail.ResumeList;
import com.melverel.a.http.RequestParams;

/**
 * Delegating wrapper; it adds no behaviour and returns the inner source's observable unchanged.
 */
public class WrappedRecruitListSource implements RecruitLinkRepository {
    private final RecruitLinkRepository source;
    public WrappedRecruitListSource(@NonNull RecruitLinkRepository source) {
        this.source = source;
    }

    @Override
    public rx.Observable<ResumeList> loadLinks(RequestParams params) {
        // The observable is passed through as is, so the inner source alone decides threading,
        // errors and caching.
        return source.loadLinks(params);
    }
}
