package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeDetail;

import rx.Observable;

/**
 * The reserve and type values are passed through by implementations.
 */
public interface RecruitPagerRepository {

    Observable<ResumeDetail> loadPagedRecruits(String gid, String reserve, int type);
}
