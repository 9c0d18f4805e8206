package com.melverel.cloudoffice.UI.recruit.mvp.data.remote;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.StatusResult2;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitInfoSource;
import com.melverel.cloudoffice.UI.recruit.mvp.request.ResumeDetailRequest3;

import rx.Observable;

/**
 * Remote source for RecruitInfoSource; params pass to ResumeDetailRequest3 unchanged, so the
 * caller supplies every field.
 */
public class JobListRemote implements RecruitInfoSource {
    private Context context;

    public JobListRemote(Context context) {
        this.context = context;
    }

    @Override // com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitInfoSource
    public Observable<StatusResult2> loadInfo(RequestParams params) {
        MethodBeat.i(36622);
        ResumeDetailRequest3 request3 = new ResumeDetailRequest3(params, this.context);
        Observable<StatusResult2> isConfigHostEnabled = request3.isConfigHostEnabled();
        MethodBeat.o(36622);
        return isConfigHostEnabled;
    }
}
