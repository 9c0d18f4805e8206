package com.melverel.cloudoffice.UI.recruit.mvp.data.remote;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobCategoryList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobCategoryResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ManageList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitPageSource;
import com.melverel.cloudoffice.UI.recruit.mvp.request.AdminIdRequest;
import com.melverel.cloudoffice.UI.recruit.mvp.request.AdminSaveRequest;
import com.melverel.cloudoffice.UI.recruit.mvp.request.ManageListRequest;
import com.melverel.cloudoffice.UI.recruit.mvp.request.JobCategoryResultRequest;

import rx.Observable;

public class RecruitSettingsRemoteDataSource implements RecruitPageSource {

    private Context context;

    public RecruitSettingsRemoteDataSource(Context context) {
        this.context = context;
    }

    @Override
    public Observable<ManageList> loadFilterPage(int page, int start) {
        MethodBeat.i(36556);
        RequestParams params = new RequestParams();
        params.putInt("start", page);
        params.putInt("limit", start);
        Observable<ManageList> observable = new ManageListRequest(params, context).toObservable();
        MethodBeat.o(36556);
        return observable;
    }

    @Override
    public Observable<JobCategoryResult> loadCategory(int setting) {
        MethodBeat.i(36557);
        RequestParams params = new RequestParams();
        params.putInt("setting", setting);
        Observable<JobCategoryResult> observable = new JobCategoryResultRequest(params, context).toObservable();
        MethodBeat.o(36557);
        return observable;
    }

    @Override
    public Observable<JobCategoryList> loadFilter(ManageList.ManageItem data) {
        MethodBeat.i(36558);
        RequestParams params = new RequestParams();
        params.put("admin_id", data.getRemark());
        // Category ids are sent only when status is 2; for any other status job_cate_ids is an
        // empty string.
        params.put("job_cate_ids", data.getStatus() == 2 ? data.getDepartment() : "");
        // status is sent as an int alongside the job_cate_ids rule above, so the two stay
        // consistent in one request.
        params.putInt("status", data.getStatus());
        params.put("position_name", data.getPositionName());
        params.put("email", data.getEmail());
        params.put("phone", data.getPhone());
        Observable<JobCategoryList> observable = new AdminSaveRequest(params, context).toObservable();
        MethodBeat.o(36558);
        return observable;
    }

    @Override
    public Observable<JobCategoryList> loadFilterByName(String adminId) {
        MethodBeat.i(36559);
        RequestParams params = new RequestParams();
        params.put("admin_id", adminId);
        Observable<JobCategoryList> observable = new AdminIdRequest(params, context).toObservable();
        MethodBeat.o(36559);
        return observable;
    }

}
