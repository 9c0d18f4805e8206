package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitGuide;

import rx.Observable;

/**
 * Status lookup has a single call with no arguments.
 */
public interface StatusApi {

    Observable<RecruitGuide> getStatus();

}
