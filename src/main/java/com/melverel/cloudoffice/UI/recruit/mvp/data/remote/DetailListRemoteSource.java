package com.melverel.cloudoffice.UI.recruit.mvp.data.remote;

import android.content.Context;

import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobCategoryModel;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.SimpleOptionModel;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.SessionApi;
import com.melverel.cloudoffice.UI.recruit.mvp.request.GetListRequest;
import com.melverel.a.http.RequestParams;

import rx.Observable;

/**
 * 描述：远程获取招聘详清单列表
 */
public class DetailListRemoteSource implements SessionApi {
    /**
     * Only passed on to the request this class builds.
     */
    private Context context;

    public DetailListRemoteSource(Context context) {
        this.context = context;
    }


    @Override
    public Observable<JobCategoryModel> getSession() {
        // Sends no parameters; the whole job category model comes back in one response.
        RequestParams params = new RequestParams();
        GetListRequest request = new GetListRequest(params, context);
        return request.toObservable();
    }

    @Override
    public Observable<SimpleOptionModel> refreshSession(String id, JobCategoryModel data) {
        return null;
    }
}
