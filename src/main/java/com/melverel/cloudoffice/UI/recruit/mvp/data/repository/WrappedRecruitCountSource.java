package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import androidx.annotation.NonNull;

import com.melverel.cloudoffice.UI.recruit.mvp.data.model.Comment;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.StatusUpdate;
import com.melverel.a.http.RequestParams;

import rx.Observable;

/**
 * Delegating wrapper; the constructor requires a non-null source and both methods forward to it.
 */
public class WrappedRecruitCountSource implements RecruitCountSource {
    private RecruitCountSource source;
    public WrappedRecruitCountSource(@NonNull RecruitCountSource source) {
        this.source = source;
    }

    @Override
    public rx.Observable<Comment> loadStats(RequestParams handledVerifyQuery) {
        // The query parameters are forwarded unchanged, and the result comes straight from the
        // inner source.
        Observable<Comment> commentObservable = source.loadStats(handledVerifyQuery);
        return commentObservable;
    }

    @Override
    public Observable<StatusUpdate> loadPageResult(final int page) {
        // The page number is passed through with no range check.
        Observable<StatusUpdate> statusUpdateObservable = source.loadPageResult(page);
        return statusUpdateObservable;
    }
}
