package com.melverel.cloudoffice.UI.recruit.mvp.data.remote;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobList;
import com.melverel.cloudoffice.UI.recruit.mvp.request.JobPostRequest2;

import rx.Observable;

/**
 * Remote source for job lists; key stays null when the one-argument constructor is used and is
 * passed to JobPostRequest2 as it stands.
 */
public class ResumeEntryRemote {
    private Context context;
    private String key;

    public ResumeEntryRemote(Context context) {
        this.context = context;
    }

    public ResumeEntryRemote(Context context, String mKey) {
        this.context = context;
        this.key = mKey;
    }

    public Observable<JobList> fetchByParams(RequestParams params) {
        MethodBeat.i(36605);
        // A fresh request per call, so params from one call never carry into the next.
        JobPostRequest2 jobPostRequest2 = new JobPostRequest2(params, this.context, this.key);
        Observable<JobList> isConfigHostEnabled = jobPostRequest2.isConfigHostEnabled();
        MethodBeat.o(36605);
        return isConfigHostEnabled;
    }
}
