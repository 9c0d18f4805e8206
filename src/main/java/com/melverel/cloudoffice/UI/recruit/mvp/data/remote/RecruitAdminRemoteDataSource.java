package com.melverel.cloudoffice.UI.recruit.mvp.data.remote;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitGuide;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.StatusApi;
import com.melverel.cloudoffice.UI.recruit.mvp.request.RecruitGuideRequest;

import rx.Observable;

/**
 * userId is fixed at construction and is used for every getGuide call.
 */
public class RecruitAdminRemoteDataSource implements StatusApi {

    private Context context;
    private String userId;

    /**
     * Both values are kept as given; nothing here checks them for null.
     */
    public RecruitAdminRemoteDataSource(Context context, String userId) {
        this.context = context;
        this.userId = userId;
    }

    @Override
    public Observable<RecruitGuide> getStatus() {
        MethodBeat.i(36623);
        Observable<RecruitGuide> observable = new RecruitGuideRequest(context, userId).toObservable();
        MethodBeat.o(36623);
        return observable;
    }
}
