package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import com.melverel.cloudoffice.UI.recruit.mvp.data.model.EmptyResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeGroupList;

import rx.Observable;

/**
 * Search-side queries. Parameter names vary between this interface and its implementations, so
 * rely on position.
 */
public interface SearchRepository {
    Observable<ResumeGroupList> searchRecruits(String title,int reserve1, int reserve2);
    Observable<EmptyResult> findRecruit(String gid, String title);
    Observable<EmptyResult> getRecruitByName(String title);
}
