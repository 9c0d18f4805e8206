package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;
import android.util.Log;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.DeliveryList;
import com.melverel.a.http.RequestParams;

/**
 * GET request whose success and failure paths both yield a DeliveryList.
 */
public class ResumeParseRequest extends RecruitRequest {


    @Override
    public Object onSuccess(int retId, String resp) {
        MethodBeat.i(36244);
        DeliveryList result = onParseSuccessResult(retId,resp);
        MethodBeat.o(36244);
        return result;
    }

    @Override
    protected Object onFailureResult(int retId, String resp) {
        MethodBeat.i(36243);
        DeliveryList result = onParseFailureResult(retId, resp);
        MethodBeat.o(36243);
        return result;
    }

    public ResumeParseRequest(RequestParams params, Context context) {
        super(params, context);
    }

    /**
     * Public, unlike the failure builder, so it can be called from outside the class. The raw body
     * is logged under the "demo" tag before parsing, so every response shows in logcat.
     */
    public DeliveryList onParseSuccessResult(int retId, String resp) {
        MethodBeat.i(36241);
        Log.d("demo", "onParseSuccessResult=" + resp);
        DeliveryList result = (DeliveryList) new DeliveryList().parse(resp);
        MethodBeat.o(36241);
        return result;
    }

    /**
     * Failure carries retId as the code and resp as the message, so callers check the code rather
     * than expecting an exception.
     */
    protected DeliveryList onParseFailureResult(int retId, String resp) {
        MethodBeat.i(36242);
        DeliveryList result = new DeliveryList();
        result.setCode(retId);
        result.setMessage(resp);
        MethodBeat.o(36242);
        return result;
    }

    /**
     * The name says host config, but the return value is the HTTP verb, GET.
     */
    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Get;
    }

    @Override
    protected int getConfigHost() {
        return R.string.cy0;
    }
}
