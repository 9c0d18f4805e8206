package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import com.melverel.cloudoffice.UI.recruit.mvp.data.model.StateResult;

import rx.Observable;

/**
 * Loads a StateResult by an int id.
 */
public interface RecruitInfoRepository {
    Observable<StateResult> loadInfoById(int id);
}
