package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import androidx.annotation.NonNull;

import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeList;
import com.melverel.a.http.RequestParams;

import rx.Observable;

/**
 * Delegating wrapper; the constructor requires a non-null source and every call is forwarded to
 * it.
 */
public class WrappedRecruitStatusSource implements RecruitStatusSource {
    private RecruitStatusSource source;

    public WrappedRecruitStatusSource(@NonNull RecruitStatusSource source){
        this.source = source;
    }

    @Override
    public rx.Observable<ResumeList> loadStatus(RequestParams params) {
        // No operators are applied, so errors and emissions come straight from the inner source.
        return source.loadStatus(params);
    }
}
