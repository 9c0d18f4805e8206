package com.melverel.cloudoffice.UI.CRM.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.CRM.Model.CustomerIdList;

/**
 * Submit request that returns a CustomerIdList through the callback. With pending set, it waits
 * for prepare before sending.
 */
public class SubmitRequest extends BaseCrmPresenter {

    /**
     * When this is false, executeRequest sends straight away.
     */
    private boolean pending = false;

    public SubmitRequest(RequestParams params, Context context, ResultCallback resultCallback) {
        super(params, context, resultCallback);
    }

    /**
     * Calling this also turns on debugMode, and nothing here turns it off again.
     */
    public void setPending(boolean pending) {
        this.pending = pending;
        debugMode = true;
    }

    @Override
    public void executeRequest(HttpMethod requestType) {
        MethodBeat.i(51699);
        // With pending set, the network call starts only inside the prepare callback. If that
        // callback never runs, nothing is sent.
        if (pending) {
            // run the request only once the preparation step has delivered its result
            requestWithCache(method -> notifyCache(requestType, method));
        } else {
            super.executeRequest(requestType);
        }
        MethodBeat.o(51699);
    }

    /**
     * Continuation of prepare. The string it delivers is ignored and only requestType is used.
     */
    private void notifyCache(HttpMethod requestType, String string) {

        MethodBeat.i(51705);
        // Calls super directly; calling this.executeRequest would run prepare again while pending
        // is true.
        super.executeRequest(requestType);
        MethodBeat.o(51705);
    }

    @Override
    public Object parseResponse(int statuCode, String responseString) {

        MethodBeat.i(51700);
        CustomerIdList customerIdList = new CustomerIdList();
        customerIdList.parse(responseString);
        handler.post(() -> notifySuccess(customerIdList));
        MethodBeat.o(51700);
        return customerIdList;
    }

    private void notifySuccess(CustomerIdList idList) {
        MethodBeat.i(51704);
        callback.onResult(idList);
        MethodBeat.o(51704);
    }

    @Override
    public void onFailure(int statusCode, String errorMessage) {
        MethodBeat.i(51701);
        CustomerIdList customerIdList = new CustomerIdList(false, statusCode, errorMessage);
        handler.post(() -> notifyError(customerIdList));
        MethodBeat.o(51701);
    }

    private void notifyError(CustomerIdList idList) {
        MethodBeat.i(51703);
        callback.onResult(idList);
        MethodBeat.o(51703);
    }

    @Override
    public String detach() {
        MethodBeat.i(51702);
        // Unlike the other requests, the path is built from keyword instead of a constructor path.
        String buildPath = this.buildPath(
                this.keyword,
                R.string.ba2
        );
        MethodBeat.o(51702);
        return buildPath;
    }
}
