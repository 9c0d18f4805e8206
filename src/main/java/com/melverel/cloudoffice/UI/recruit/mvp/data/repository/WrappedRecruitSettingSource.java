package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import androidx.annotation.NonNull;

import com.melverel.cloudoffice.UI.recruit.mvp.request.RecruitSettingResult;
import com.melverel.a.http.RequestParams;

import rx.Observable;

/**
 * Delegating wrapper; the constructor requires a non-null source and the parameters are forwarded
 * unchanged.
 */
public class WrappedRecruitSettingSource implements RecruitSettingSource {
    private RecruitSettingSource source;
    public WrappedRecruitSettingSource(@NonNull RecruitSettingSource source) {
        this.source = source;
    }

    @Override
    public rx.Observable<RecruitSettingResult> loadSettings(RequestParams randQuery) {
        // No operators are applied, so errors and emissions come straight from the inner source.
        return source.loadSettings(randQuery);
    }
}
