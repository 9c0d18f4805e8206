package com.melverel.cloudoffice.UI.recruit.mvp.data.remote;

import android.content.Context;

import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobModel;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitFilterModel;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitRepository2;
import com.melverel.cloudoffice.UI.recruit.mvp.request.JobModelRequest;
import com.melverel.a.http.RequestParams;

import rx.Observable;

/**
 * 描述：远程获取招聘列表数据
 */
public class ReportRemoteSource implements RecruitRepository2 {
    /**
     * Only passed on to the request built in loadByRequest.
     */
    private Context context;

    public ReportRemoteSource(Context context) {
        this.context = context;
    }


    @Override
    public Observable<RecruitFilterModel> loadAll() {
        return null;
    }

    @Override
    public Observable<RecruitFilterModel> loadById(int id) {
        return null;
    }


    /**
     * 根据请求参数加载数据
     */
    @Override
    public Observable<JobModel> loadByRequest(RequestParams params) {
        // The caller builds the parameters, so paging and filters are entirely up to the caller.
        JobModelRequest request = new JobModelRequest(params, context);
        return request.toObservable();
    }

}
