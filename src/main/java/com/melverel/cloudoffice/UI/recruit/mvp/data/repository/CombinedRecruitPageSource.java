package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import androidx.annotation.NonNull;

import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobCategoryList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobCategoryResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ManageList;

import rx.Observable;

/**
 * Takes two sources but sends every method to the first one only.
 */
public class CombinedRecruitPageSource implements RecruitPageSource {
    @NonNull
    private final RecruitPageSource first;
    // Held but never queried; every call goes to the first source.
    @NonNull
    private final RecruitPageSource second;

    /**
     * Both arguments are required non-null even though only the first is ever called.
     */
    public CombinedRecruitPageSource(@NonNull RecruitPageSource first, @NonNull RecruitPageSource second) {
        this.first = first;
        this.second = second;
    }
    @Override
    public Observable<ManageList> loadFilterPage(int page, int sortType) {
        // Page and sort type are passed through unchanged with no bounds check.
        return first.loadFilterPage(page,sortType);
    }

    @Override
    public Observable<JobCategoryResult> loadCategory(final int page) {
        Observable<JobCategoryResult> jobCategoryResultObservable = first.loadCategory(page);
        return jobCategoryResultObservable;
    }

    @Override
    public Observable<JobCategoryList> loadFilter(final ManageList.ManageItem manageItem) {
        // The item is forwarded as is; the first source decides what a null item means.
        return first.loadFilter(manageItem);
    }

    @Override
    public Observable<JobCategoryList>loadFilterByName(final String filterName) {
        return first.loadFilterByName(filterName);
    }
}
