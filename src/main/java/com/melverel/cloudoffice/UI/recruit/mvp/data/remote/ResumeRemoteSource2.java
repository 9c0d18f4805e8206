package com.melverel.cloudoffice.UI.recruit.mvp.data.remote;

import android.content.Context;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.EmptyResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeGroupList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.SearchRepository;
import com.melverel.cloudoffice.UI.recruit.mvp.request.ApplicantRequest;
import com.melverel.cloudoffice.UI.recruit.mvp.request.InterviewPostRequest;
import com.melverel.cloudoffice.UI.recruit.mvp.request.InterviewRequest;
import com.melverel.a.http.RequestParams;

import rx.Observable;

/**
 * 描述：远程获取简历数据
 */
public class ResumeRemoteSource2 implements SearchRepository {
    /**
     * Only passed on to the requests built below.
     */
    private Context context;

    public ResumeRemoteSource2(Context context) {
        this.context = context;
    }

    @Override
    public Observable<ResumeGroupList> searchRecruits(String query, int page, int limit) {

        RequestParams params = new RequestParams();
        // page is sent as start unchanged, so the caller decides whether it counts pages or rows.
        params.putInt("start", page);
        params.putInt("limit", limit);
        ApplicantRequest request = new ApplicantRequest(params, context);

        return request.toObservable();
    }

    @Override
    public Observable<EmptyResult> findRecruit(String id, String op_type) {

        RequestParams params = new RequestParams();
        // The value sent as resume_id comes from op_type.
        params.put("resume_id", op_type);
        InterviewPostRequest request = new InterviewPostRequest(params, context);
        return request.toObservable();
    }

    @Override
    public Observable<EmptyResult> getRecruitByName(String id) {

        RequestParams params = new RequestParams();
        // gid always comes from the application's current user code, whatever id is passed.
        params.put("gid", YYWCloudOfficeApplication.getInstance().getCurrentUserCode());
        InterviewRequest request = new InterviewRequest(params, context);
        return request.toObservable();
    }
}
