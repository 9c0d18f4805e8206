package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitResult;
import com.melverel.a.http.RequestParams;

/**
 * Source of RecruitResult data, keyed only by the request parameters.
 */
public interface RecruitResultSource {
    rx.Observable<RecruitResult> loadResult(RequestParams requestParams);
}
