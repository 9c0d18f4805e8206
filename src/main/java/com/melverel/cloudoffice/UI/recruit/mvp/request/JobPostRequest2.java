package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobList;
import com.melverel.a.http.RequestParams;

/**
 * POST request whose URL is passed in by the caller through the three-argument constructor.
 */
public class JobPostRequest2 extends RecruitRequest {

    @Override
    protected Object onSuccess(int retId, String resp) {
        MethodBeat.i(36443);
        JobList jobList = onParseSuccess(retId,resp);
        MethodBeat.o(36443);
        return jobList;
    }

    @Override
    protected Object onFailureResult(int retId, String resp) {
        MethodBeat.i(36442);
        JobList jobList = onParseFailure(retId, resp);
        MethodBeat.o(36442);
        return jobList;
    }

    public JobPostRequest2(RequestParams params, Context context, String url) {
        super(params, context,url);
    }

    protected JobList onParseSuccess(int retId, String resp) {
        MethodBeat.i(36440);
        JobList jobList = (JobList) new JobList().parse(resp);
        MethodBeat.o(36440);
        return jobList;
    }

    /**
     * The state flag is derived from retId, so only retId == 1 sets it true. For example, 1 gives
     * true and 0 or 500 gives false. The code and message are still copied in either case.
     */
    protected JobList onParseFailure(int retId, String resp) {
        MethodBeat.i(36441);
        JobList jobList = new JobList();
        jobList.setStatusCode(retId);
        jobList.setState(retId==1);
        jobList.setMessage(resp);
        MethodBeat.o(36441);
        return jobList;
    }

    /**
     * The verb is POST.
     */
    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Post;
    }

    @Override
    protected int getConfigHost() {
        return R.string.cf5;
    }
}
