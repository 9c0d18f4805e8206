package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.recruit.detail.ResumeList;

import rx.Observable;

/**
 * Loads a ResumeList from RequestParams.
 */
public interface RecruitLinkRepository {
    Observable<ResumeList> loadLinks(RequestParams params);
}
