package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeConditionGroup;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.WorkPlace;

import rx.Observable;

/**
 * Source for recruit info: a condition group plus an extra work place lookup.
 */
public interface RecruitInfoSource2 {

    Observable<ResumeConditionGroup> loadRecruitInfo();

    Observable<WorkPlace> loadRecruitExtra();

}
