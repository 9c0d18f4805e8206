package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResultState;

/**
 * Paged search; page is an int and the other filters are free-form strings.
 */
public interface RecruitSearchSource {
    rx.Observable<ResultState> searchRecruits(String keyword, int page, String gid, String from, String orderBy, String extra);
}
