package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import androidx.annotation.NonNull;

import com.melverel.cloudoffice.UI.recruit.mvp.data.model.StatusResult2;
import com.melverel.a.http.RequestParams;

import rx.Observable;

/**
 * Delegating wrapper; the constructor requires a non-null source and every call is forwarded to
 * it.
 */
public class WrappedRecruitInfoSource implements RecruitInfoSource {
    private  RecruitInfoSource source;
    public WrappedRecruitInfoSource(@NonNull RecruitInfoSource source) {
        this.source = source;
    }

    @Override
    public Observable<StatusResult2> loadInfo(RequestParams requestParams) {
        // No operators are applied, so errors and emissions come straight from the inner source.
        return source.loadInfo(requestParams);
    }
}
