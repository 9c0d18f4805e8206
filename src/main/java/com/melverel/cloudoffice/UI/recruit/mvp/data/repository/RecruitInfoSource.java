package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import com.melverel.cloudoffice.UI.recruit.mvp.data.model.StatusResult2;
import com.melverel.a.http.RequestParams;

/**
 * Source of StatusResult2 data, keyed only by the request parameters passed in.
 */
public interface RecruitInfoSource {
    rx.Observable<StatusResult2> loadInfo(RequestParams requestParams);
}
