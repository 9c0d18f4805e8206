package com.melverel.cloudoffice.UI.recruit.mvp.data.remote;

import android.content.Context;

import com.melverel.cloudoffice.UI.recruit.mvp.data.model.CategoryList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.ConfigApi;
import com.melverel.cloudoffice.UI.recruit.mvp.request.GetRecordRequest;
import com.melverel.a.http.RequestParams;

import rx.Observable;

/**
 * 描述：招聘设置远程
 */
public class SettingsRemoteSource implements ConfigApi {
    /**
     * Only passed on to the request; no state is kept between calls.
     */
    private Context context;

    public SettingsRemoteSource(Context context) {
        this.context = context;
    }

    @Override
    public Observable<CategoryList> getConfig() {
        // Sends no parameters, so every call asks for the same category list.
        RequestParams params = new RequestParams();
        GetRecordRequest request = new GetRecordRequest(params, context);
        return request.toObservable();
    }

}
