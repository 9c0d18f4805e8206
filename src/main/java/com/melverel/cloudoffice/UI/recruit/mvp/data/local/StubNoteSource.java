package com.melverel.cloudoffice.UI.recruit.mvp.data.local;

import android.content.Context;

import com.melverel.cloudoffice.UI.recruit.mvp.data.model.EmptyResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeGroupList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.SearchRepository;

import rx.Observable;

/**
 * All search methods return null whatever query, page number or size is passed.
 */
public class StubNoteSource implements SearchRepository {

    private Context context;

    public StubNoteSource(Context context) {
        this.context = context;
    }

    @Override
    public Observable<EmptyResult> getRecruitByName(String filterId) {
        return null;
    }

    @Override
    public Observable<ResumeGroupList> searchRecruits(String query, int pageNumber, int pageSize) {
        return null;
    }

    @Override
    public Observable<EmptyResult> findRecruit(String keyword, String excludeId) {
        return null;
    }

}
