package com.melverel.cloudoffice.UI.user.first.contract;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.first.model.FirstUsedResponse;
import com.melverel.cloudoffice.UI.user.first.request.FirstUsedGetRequest;
import com.melverel.cloudoffice.UI.user.first.request.FirstUsedPostRequest;

import rx.Observable;

/**
 * 新手引导
 */
public class FirstUsedDataSourceImpl implements FirstUsedDataSource {

    private Context context;

    public FirstUsedDataSourceImpl(Context context) {
        this.context = context;
    }

    @Override
    public Observable<FirstUsedResponse> fetchFirstUsed() {
        MethodBeat.i(66994);
        // Building the request sends nothing yet; the GET goes out only when the presenter
        // subscribes.
        Observable<FirstUsedResponse> tObservable = new FirstUsedGetRequest(context).toObservable();
        MethodBeat.o(66994);
        return tObservable;
    }

    @Override
    public Observable<FirstUsedResponse> fetchByTypeAndStep(String type, int step) {
        MethodBeat.i(66995);
        FirstUsedPostRequest postRequest = new FirstUsedPostRequest(context);
        postRequest.putParam("type", type);
        postRequest.putParam("step", step);
        Observable<FirstUsedResponse> tObservable = postRequest.toObservable();
        MethodBeat.o(66995);
        return tObservable;
    }
}
