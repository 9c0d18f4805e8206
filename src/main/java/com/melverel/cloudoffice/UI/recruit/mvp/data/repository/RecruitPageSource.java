package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobCategoryList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobCategoryResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ManageList;

/**
 * Paged filter and category lookups for the job management pages.
 */
public interface RecruitPageSource {
    rx.Observable<ManageList> loadFilterPage(int page, int sortType);

    rx.Observable<JobCategoryResult> loadCategory(int page);

    /**
     * Filter lookup by a selected item; loadFilterByName does the same by its name.
     */
    rx.Observable<JobCategoryList> loadFilter(ManageList.ManageItem manageItem);

    rx.Observable<JobCategoryList> loadFilterByName(String name);
}
