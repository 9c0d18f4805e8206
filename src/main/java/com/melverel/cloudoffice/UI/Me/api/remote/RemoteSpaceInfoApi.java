package com.melverel.cloudoffice.UI.Me.api.remote;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Me.api.SpaceInfoApi;
import com.melverel.cloudoffice.UI.Me.model.SwitchSettingModel;
import com.melverel.cloudoffice.UI.Me.request4.KeywordPostRequest;

import rx.Observable;

/**
 * Space info request that posts the caller's params through a KeywordPostRequest built on the
 * stored Context.
 */
public class RemoteSpaceInfoApi implements SpaceInfoApi {
    private Context context;

    public RemoteSpaceInfoApi(Context context) {
        this.context = context;
    }

    @Override
    public Observable<SwitchSettingModel> loadSpaceInfo(RequestParams params, String uid) {
        // Trace markers must pair: every i(74620) needs a matching o(74620) before return.
        MethodBeat.i(74620);
        KeywordPostRequest request = new KeywordPostRequest(params, context);
        // The uid only selects the target domain here; it is not added as a request parameter.
        request.toTestDomain(uid);
        Observable<SwitchSettingModel> observable = request.toObservable();
        MethodBeat.o(74620);
        return observable;
    }
}
