package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeList;
import com.melverel.a.http.RequestParams;

/**
 * Source of ResumeList data, keyed only by the request parameters passed in.
 */
public interface RecruitStatusSource {
    rx.Observable<ResumeList> loadStatus(RequestParams params);
}
