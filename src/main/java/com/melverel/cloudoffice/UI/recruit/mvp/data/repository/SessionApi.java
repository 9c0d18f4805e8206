package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobCategoryModel;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.SimpleOptionModel;

import rx.Observable;

/**
 * refreshSession sends a token with the model and returns a SimpleOptionModel.
 */
public interface SessionApi {

    Observable<JobCategoryModel> getSession();

    Observable<SimpleOptionModel> refreshSession(String token, JobCategoryModel model);
}
