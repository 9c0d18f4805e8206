package com.melverel.cloudoffice.UI.CRM.feed.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.CountResponse;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.feed.CRMViewCallback;
import com.melverel.a.http.RequestParams;

/**
 * The type value is stored in the count field of every CountResponse posted, so a subscriber can
 * tell which request produced it.
 */
public class CustomerDetailRequest extends DynamicBaseLoader {
    private int type;

    public CustomerDetailRequest(RequestParams requestParams, Context context, CRMViewCallback mViewCallback, int type) {
        super(requestParams, context, mViewCallback);
        this.type = type;

    }

    @Override
    public Object parseResponse(int httpCode, String response) {
        MethodBeat.i(51648);
        CountResponse countResponse = (CountResponse) new CountResponse().parse(response);
        // The count slot is reused to carry type, not a count from the server.
        countResponse.setCount(type);
        MethodBeat.o(51648);
        return countResponse;
    }

    @Override
    public void onResult(Object result) {

        MethodBeat.i(51649);
        super.onResult(result);

        // The cast holds because parseResponse always returns a CountResponse.
        uiCallback.onStateChanged((CountResponse) result);
        MethodBeat.o(51649);

    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        MethodBeat.i(51650);
        CountResponse countResponse = new CountResponse(false, errorCode, errorMessage);
        countResponse.setCount(type);
        uiCallback.onStateChanged(countResponse);
        MethodBeat.o(51650);
    }

    @Override
    public int getView() {
        return R.string.qq;
    }
}
