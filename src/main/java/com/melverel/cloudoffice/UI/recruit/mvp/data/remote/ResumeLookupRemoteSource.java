package com.melverel.cloudoffice.UI.recruit.mvp.data.remote;

import android.content.Context;

import com.melverel.cloudoffice.UI.recruit.mvp.data.model.PermissionInfo;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeStatusList;
import com.melverel.cloudoffice.UI.recruit.mvp.request.GetOfferRequest;
import com.melverel.cloudoffice.UI.recruit.mvp.request.GetResumeRequest;
import com.melverel.a.http.RequestParams;

import rx.Observable;

/**
 * 描述：简历查看信息
 */
public class ResumeLookupRemoteSource  {
    /**
     * Only passed on to the requests built below.
     */
    private Context context;

    public ResumeLookupRemoteSource(Context context) {
        this.context = context;
    }

    public Observable<ResumeStatusList> loadResumeTemplates() {
        // The request needs only a context, with no parameters.
        return new GetResumeRequest(context).toObservable();

    }

    public Observable<PermissionInfo> loadResumeLookup(String params, String aa) {
        RequestParams requestParams = new RequestParams();
        // params goes out as resume_id and aa as user_id; both are sent as given.
        requestParams.put("resume_id", params);
        requestParams.put("user_id", aa);

        GetOfferRequest request = new GetOfferRequest(requestParams, context);
        return request.toObservable();
    }

}
