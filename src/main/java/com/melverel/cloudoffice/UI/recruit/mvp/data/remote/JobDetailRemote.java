package com.melverel.cloudoffice.UI.recruit.mvp.data.remote;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitJobDetail;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitTotalSource;
import com.melverel.cloudoffice.UI.recruit.mvp.request.RecruitJobDetailRequest;

import rx.Observable;

/**
 * Remote source for RecruitTotalSource; the context is final and set once.
 */
public class JobDetailRemote implements RecruitTotalSource {
    private final Context context;

    public JobDetailRemote(Context context) {
        this.context = context;
    }

    @Override // com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitTotalSource
    public Observable<RecruitJobDetail> loadTotal(int jobId) {
        MethodBeat.i(36610);
        RequestParams params = new RequestParams();
        // jobId is sent as an int under "job_id".
        params.putInt("job_id", jobId);
        RecruitJobDetailRequest request = new RecruitJobDetailRequest(params, this.context);
        Observable<RecruitJobDetail> isConfigHostEnabled = request.isConfigHostEnabled();
        MethodBeat.o(36610);
        return isConfigHostEnabled;
    }
}
