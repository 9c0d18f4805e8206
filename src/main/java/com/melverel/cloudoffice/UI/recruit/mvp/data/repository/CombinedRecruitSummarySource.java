package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import androidx.annotation.NonNull;

import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ChannelList;

import rx.Observable;

/**
 * Takes two sources, but loadSummary reads only the first. The second is stored and never queried.
 */
public class CombinedRecruitSummarySource implements RecruitSummarySource {
    @NonNull
    private final RecruitSummarySource first;
    // Held but never queried; every call goes to the first source.
    @NonNull
    private final RecruitSummarySource second;


    public CombinedRecruitSummarySource(@NonNull RecruitSummarySource first, @NonNull RecruitSummarySource second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public Observable<ChannelList> loadSummary() {
        // An error from the first source is not recovered through the second.
        return first.loadSummary();
    }
}
