package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import androidx.annotation.NonNull;

import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResultState;

/**
 * Delegating wrapper; all six search arguments are forwarded in the same order.
 */
public class WrappedRecruitSearchSource implements RecruitSearchSource {
    private RecruitSearchSource source;
    public WrappedRecruitSearchSource(@NonNull RecruitSearchSource source) {
        this.source = source;
    }
    @Override
    public rx.Observable<ResultState> searchRecruits(String keyword, int page, String gid, String from, String orderBy, String extra) {
        // Argument order must match the interface, since swapping any two strings would still
        // compile.
        return source.searchRecruits(keyword,page,gid,from,orderBy,extra);
    }
}
