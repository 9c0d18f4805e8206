package com.melverel.cloudoffice.UI.recruit.mvp.data.local;

import android.content.Context;

import com.melverel.cloudoffice.UI.recruit.mvp.data.model.CategoryList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.ConfigApi;

import rx.Observable;

/**
 * getConfig returns null.
 */
public class StubScheduleSource implements ConfigApi {

    private Context context;

    public StubScheduleSource(Context context) {
        this.context = context;
    }

    @Override
    public Observable<CategoryList> getConfig() {
        return null;
    }

}
