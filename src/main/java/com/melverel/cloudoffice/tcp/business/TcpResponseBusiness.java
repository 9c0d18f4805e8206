package com.melverel.cloudoffice.tcp.business;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.AsyncPresenter;
import com.melverel.cloudoffice.tcp.model.TcpEmptyResult;

/**
 * Parses a raw response string into a result holding only the shared response fields, because
 * parseData reads nothing.
 */
public class TcpResponseBusiness extends AsyncPresenter<TcpEmptyResult> {

    private String responseData;

    @Override
    protected TcpEmptyResult checkViewAttached() {
        MethodBeat.i(91734);
        TcpEmptyResult result = buildResult();
        MethodBeat.o(91734);
        return result;
    }

    public TcpResponseBusiness(Context context, String responseData) {
        super(context);
        this.responseData = responseData;
    }

    protected TcpEmptyResult buildResult() {
        MethodBeat.i(91733);
        TcpEmptyResult result = (TcpEmptyResult) (new TcpEmptyResult()).parse(responseData);
        MethodBeat.o(91733);
        return result;
    }
}
