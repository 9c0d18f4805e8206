package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobPreference;
import com.melverel.cloudoffice.UI.recruit.mvp.request.RecruitStatusGetRequest;
import com.melverel.cloudoffice.UI.recruit.mvp.request.RecruitStatusPostRequest;

import rx.Observable;

/**
 * Draft storage that goes through request objects built with the Android Context it is given.
 */
public class LocalRecruitDraftRepository implements RecruitDraftRepository {

    private final Context context;

    public LocalRecruitDraftRepository(Context context) {
        this.context = context;
    }

    @Override
    public Observable<JobPreference> loadDraft() {
        MethodBeat.i(36504);
        // The load request is built with an empty string as its second argument. No group id is
        // taken from the caller.
        Observable<JobPreference> result = new RecruitStatusGetRequest(context,"").toObservable();
        MethodBeat.o(36504);
        return result;
    }

    @Override
    public Observable<JobPreference> saveDraft(JobPreference jobPreference) {
        MethodBeat.i(36505);
        RequestParams params=new RequestParams();
        // The preference is copied into the request params before the request is built, so the
        // post carries the filter fields.
        JobPreference.putFilterParams(params,jobPreference);
        // getGid is called on jobPreference, so a null argument fails here before any request is
        // sent.
        Observable<JobPreference> result = new RecruitStatusPostRequest(params, context,jobPreference.getGid()).toObservable();
        MethodBeat.o(36505);
        return result;
    }
}
