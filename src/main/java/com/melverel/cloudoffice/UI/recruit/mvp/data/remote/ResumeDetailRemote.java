package com.melverel.cloudoffice.UI.recruit.mvp.data.remote;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeConditionGroup;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.WorkPlace;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitInfoSource2;
import com.melverel.cloudoffice.UI.recruit.mvp.request.JobRequest;

import rx.Observable;

/**
 * Remote source for RecruitInfoSource2; only loadRecruitExtra issues a request.
 */
public class ResumeDetailRemote implements RecruitInfoSource2 {
    private Context context;

    public ResumeDetailRemote(Context context) {
        this.context = context;
    }

    // Not provided by this source.
    @Override // com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitInfoSource2
    public Observable<ResumeConditionGroup> loadRecruitInfo() {
        // Callers get null here, not an empty Observable, so they must check before subscribing.
        return null;
    }

    @Override // com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitInfoSource2
    public Observable<WorkPlace> loadRecruitExtra() {
        MethodBeat.i(36611);
        // Sends empty params; the request takes nothing from the caller.
        JobRequest jobRequest = new JobRequest(new RequestParams(), this.context);
        Observable<WorkPlace> isConfigHostEnabled = jobRequest.isConfigHostEnabled();
        MethodBeat.o(36611);
        return isConfigHostEnabled;
    }
}
