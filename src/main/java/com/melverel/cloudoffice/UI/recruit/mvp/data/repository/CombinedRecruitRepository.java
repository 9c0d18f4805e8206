package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobModel;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitFilterModel;

import rx.Observable;

/**
 * Implements RecruitRepository2 by picking one of two repositories per call. Filter lookups go to
 * fallback and job requests go to primary. Nothing here combines or merges their results.
 */
public class CombinedRecruitRepository implements RecruitRepository2 {
    @NonNull
    private final RecruitRepository2 primary;
    @NonNull
    private final RecruitRepository2 fallback;
    public CombinedRecruitRepository(@NonNull RecruitRepository2 primary,@NonNull RecruitRepository2 fallback) {
        this.primary = primary;
        this.fallback = fallback;
    }

    @Override
    public Observable<RecruitFilterModel> loadAll() {
        // MethodBeat.i and MethodBeat.o bracket the body with the same id so the trace can pair
        // entry and exit. Keep each id unique to its method.
        MethodBeat.i(36491);
        // Filter data for all groups comes from the fallback repository, not primary.
        Observable<RecruitFilterModel> result = fallback.loadAll();
        MethodBeat.o(36491);
        return result;
    }
    @Override
    public Observable<RecruitFilterModel> loadById(int gid) {
        MethodBeat.i(36492);
        // The lookup by group id also comes from fallback, which keeps it consistent with loadAll.
        Observable<RecruitFilterModel> result = fallback.loadById(gid);
        MethodBeat.o(36492);
        return result;
    }
    @Override
    public Observable<JobModel> loadByRequest(RequestParams requestParams) {
        MethodBeat.i(36493);
        // Job queries go to primary. The request parameters are passed through unchanged.
        Observable<JobModel> result = primary.loadByRequest(requestParams);
        MethodBeat.o(36493);
        return result;
    }
}
