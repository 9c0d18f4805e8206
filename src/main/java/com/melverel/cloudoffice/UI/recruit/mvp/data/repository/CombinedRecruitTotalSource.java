package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import androidx.annotation.NonNull;

import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitJobDetail;

import rx.Observable;

/**
 * Takes two sources but sends loadTotal only to the first one.
 */
public class CombinedRecruitTotalSource implements RecruitTotalSource {
    private final RecruitTotalSource first;
    // Held but never queried; every call goes to the first source.
    private final RecruitTotalSource second;
    public CombinedRecruitTotalSource(@NonNull RecruitTotalSource first,@NonNull RecruitTotalSource second) {
        this.first = first;
        this.second = second;
    }
    @Override
    public Observable<RecruitJobDetail>loadTotal(int pageId) {
        // pageId is forwarded with no range check, and the second source is never used as a
        // fallback.
        return first.loadTotal(pageId);
    }

}
