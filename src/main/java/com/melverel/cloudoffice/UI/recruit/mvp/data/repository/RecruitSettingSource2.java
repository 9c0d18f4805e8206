package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeSectionGroup;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.WorkPlace;

import rx.Observable;

/**
 * Source for recruit settings: a section group plus an extra work place lookup.
 */
public interface RecruitSettingSource2 {

    Observable<ResumeSectionGroup> loadRecruitSetting();

    Observable<WorkPlace> loadRecruitExtra();
}
