package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.InterviewResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.StatusResult;

import rx.Observable;

/**
 * Three submit operations that all take RequestParams. Two return StatusResult and one returns
 * InterviewResult.
 */
public interface RecruitSubmitRepository {
    Observable<StatusResult> submitRecruit(RequestParams some);

    Observable<StatusResult> submitRecruitDraft(RequestParams some);

    Observable<InterviewResult> submitRecruitResult(RequestParams some);
}
