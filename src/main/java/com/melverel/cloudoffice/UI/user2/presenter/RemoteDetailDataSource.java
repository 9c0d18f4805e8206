package com.melverel.cloudoffice.UI.user2.presenter;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user2.request.FingerprintStatusRequest;
import com.melverel.cloudoffice.UI.user2.model.StatusResponse;
import com.melverel.a.http.RequestParams;

import rx.Observable;

/**
 * 远程实现
 */
public class RemoteDetailDataSource implements DetailDataSource {

    private final Context context;

    public RemoteDetailDataSource(Context context) {
        this.context = context;
    }

    @Override
    public Observable<StatusResponse> fetchDetail(String deviceId) {
        MethodBeat.i(41315);
        RequestParams params = new RequestParams();
        params.put("device_id", deviceId);
        Observable<StatusResponse> o = new FingerprintStatusRequest(params, context).asObservable();
        MethodBeat.o(41315);
        return o;
    }
}
