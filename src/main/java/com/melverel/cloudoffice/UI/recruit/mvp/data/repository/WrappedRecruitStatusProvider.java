package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import androidx.annotation.NonNull;

import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeList;
import com.melverel.a.http.RequestParams;

import rx.Observable;

/**
 * Delegating wrapper; the constructor requires a non-null provider and every call is forwarded to
 * it.
 */
public class WrappedRecruitStatusProvider implements RecruitStatusProvider {
    private RecruitStatusProvider source;

    public WrappedRecruitStatusProvider(@NonNull RecruitStatusProvider source){
        this.source = source;
    }

    @Override
    public rx.Observable<ResumeList> loadStatus(RequestParams params) {
        // No operators are applied, so errors and emissions come straight from the inner provider.
        return source.loadStatus(params);
    }
}
