package com.melverel.cloudoffice.UI.recruit.mvp.data.local;

import android.content.Context;

import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobCategoryList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobCategoryResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ManageList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitPageSource;

import rx.Observable;

/**
 * All four methods return null whatever level, page start, item or keyword is passed.
 */
public class StubStatusSource implements RecruitPageSource {

    private Context context;

    public StubStatusSource(Context context) {
        this.context = context;
    }

    @Override
    public Observable<JobCategoryResult> loadCategory(int level) {
        return null;
    }

    @Override
    public Observable<ManageList> loadFilterPage(int start, int orderID) {
        return null;
    }

    @Override
    public Observable<JobCategoryList> loadFilter(ManageList.ManageItem item) {
        return null;
    }


    @Override
    public Observable<JobCategoryList> loadFilterByName(String keyword) {
        return null;
    }

}
