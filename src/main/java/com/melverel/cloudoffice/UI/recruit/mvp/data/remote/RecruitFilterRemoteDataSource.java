package com.melverel.cloudoffice.UI.recruit.mvp.data.remote;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobPermission;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.DetailApi;
import com.melverel.cloudoffice.UI.recruit.mvp.request.JobPermissionRequest;

import rx.Observable;

public class RecruitFilterRemoteDataSource implements DetailApi {

    private Context context;


    public RecruitFilterRemoteDataSource(Context context) {
        this.context = context;
    }

    @Override
    public Observable<JobPermission> queryDetail(String gid, String jobId, String resumeId) {
        MethodBeat.i(36609);
        JobPermissionRequest request = new JobPermissionRequest(context);
        request.setGroupId(gid);
        //只在有值时附加 job_id 和 resume_id
        if (!TextUtils.isEmpty(jobId)) {
            request.addParam("job_id", jobId);
        }

        if (!TextUtils.isEmpty(resumeId)) {
            request.addParam("resume_id", resumeId);
        }

        Observable<JobPermission> observable = request.toObservable();
        MethodBeat.o(36609);
        return observable;
    }
}
