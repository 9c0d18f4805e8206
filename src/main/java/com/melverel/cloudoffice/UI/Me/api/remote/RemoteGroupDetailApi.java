package com.melverel.cloudoffice.UI.Me.api.remote;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Me.api.GroupDetailApi;
import com.melverel.cloudoffice.UI.Me.model.AuthModel;
import com.melverel.cloudoffice.UI.Me.request4.AuthStatusRequest;

import rx.Observable;

/**
 * Group detail request whose only input is the id used to select the domain.
 */
public class RemoteGroupDetailApi implements GroupDetailApi {

    private Context context;

    public RemoteGroupDetailApi(Context context) {
        this.context = context;
    }

    @Override
    public Observable<AuthModel> loadGroupDetail(String id) {
        MethodBeat.i(74622);
        AuthStatusRequest request = new AuthStatusRequest(context);
        // The id goes into the domain and adds no request parameter.
        request.toTestDomain(id);
        Observable<AuthModel> observable = request.toObservable();
        MethodBeat.o(74622);
        return observable;
    }
}
