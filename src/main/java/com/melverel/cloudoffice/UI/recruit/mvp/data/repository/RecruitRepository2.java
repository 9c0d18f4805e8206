package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobModel;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitFilterModel;

import rx.Observable;

/**
 * Source of recruit filter models and job models. Every result is an rx Observable, so no work
 * happens here until something subscribes.
 */
public interface RecruitRepository2 {
    Observable<RecruitFilterModel> loadAll();

    Observable<RecruitFilterModel> loadById(int gid);

    Observable<JobModel> loadByRequest(RequestParams requestParams);
}
