package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.EmptyResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeGroupList;

import rx.Observable;

/**
 * A SearchRepository that holds both primary and fallback. Each shown method calls primary only,
 * so a change to routing belongs here.
 */
public class CombinedSearchRepository implements SearchRepository {
    @NonNull
    private final SearchRepository primary;
    @NonNull
    private final SearchRepository fallback;
    public CombinedSearchRepository(@NonNull SearchRepository primary,@NonNull SearchRepository fallback) {
        this.primary = primary;
        this.fallback = fallback;
    }

    @Override
    public Observable<ResumeGroupList> searchRecruits(String parameter, int status, int offset) {
        MethodBeat.i(36463);
        // Passes the text, status and offset positionally. The interface names them title,
        // reserve1 and reserve2.
        Observable<ResumeGroupList> result = primary.searchRecruits(parameter,status,offset);
        MethodBeat.o(36463);
        return result;
    }

    @Override
    public Observable<EmptyResult> findRecruit(String gid,String accountId) {
        MethodBeat.i(36464);
        // The second argument is accountId here but title in the interface. The order is what
        // counts.
        Observable<EmptyResult> result = primary.findRecruit(gid,accountId);
        MethodBeat.o(36464);
        return result;
    }

    @Override
    public Observable<EmptyResult> getRecruitByName(String gidInfo) {
        MethodBeat.i(36465);
        // Forwards the single string to primary as is.
        Observable<EmptyResult> result = primary.getRecruitByName(gidInfo);
        MethodBeat.o(36465);
        return result;
    }

}
