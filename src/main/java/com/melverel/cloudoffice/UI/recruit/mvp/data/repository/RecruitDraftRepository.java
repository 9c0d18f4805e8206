package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobPreference;

import rx.Observable;

/**
 * Reads and writes a JobPreference draft, each as an Observable.
 */
public interface RecruitDraftRepository {
    Observable<JobPreference> loadDraft();

    Observable<JobPreference> saveDraft(JobPreference jobPreference);
}
