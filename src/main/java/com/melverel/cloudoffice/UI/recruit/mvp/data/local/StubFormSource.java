package com.melverel.cloudoffice.UI.recruit.mvp.data.local;

import android.content.Context;

import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobPermission;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.DetailApi;

import rx.Observable;

/**
 * queryDetail returns null for any arguments.
 */
public class StubFormSource implements DetailApi {

    private Context context;

    public StubFormSource(Context context) {
        this.context = context;
    }


    @Override
    public Observable<JobPermission> queryDetail(String routTable, String eid, String tid) {
        return null;
    }
}
