package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeList;
import com.melverel.a.http.RequestParams;

/**
 * Provider of ResumeList data; same shape as RecruitStatusSource but a separate type.
 */
public interface RecruitStatusProvider {
    rx.Observable<ResumeList> loadStatus(RequestParams requestParams);

}
