package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitResult;

import rx.Observable;

/**
 * Wraps a single source and passes loadResult through unchanged.
 */
public class DelegatingRecruitApi implements RecruitResultSource {

    private RecruitResultSource source;

    public DelegatingRecruitApi(@NonNull RecruitResultSource source) {
        this.source = source;
    }

    @Override
    public Observable<RecruitResult> loadResult(RequestParams args) {
        MethodBeat.i(36547);
        Observable<RecruitResult> o = source.loadResult(args);
        MethodBeat.o(36547);
        return o;
    }
}
