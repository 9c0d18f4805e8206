package com.melverel.cloudoffice.UI.user.first.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.ApiUrls;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.user.first.model.FirstUsedResponse;

/**
 * GET request for the first-used settings at the same endpoint that the POST request writes to.
 */
public class FirstUsedGetRequest extends RxHttpTask {
    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Get;
    }

    @Override
    public String detach() {
        MethodBeat.i(67023);
        String yunUrl = ApiUrls.getInstance().getYunUrl(R.string.m8);
        MethodBeat.o(67023);
        return yunUrl;
    }

    /**
     * Both outcomes return a parsed response, so subscribers always receive a FirstUsedResponse
     * object and must check its contents for failure.
     */
    @Override
    protected Object onSuccess(int i, String str) {
        MethodBeat.i(67025);
        FirstUsedResponse fetchSettings = fetchSettings(i, str);
        MethodBeat.o(67025);
        return fetchSettings;
    }

    /**
     * The failure body is parsed the same way as a success body; despite the name nothing is read
     * from a cache.
     */
    @Override
    protected Object onFailureResult(int i, String str) {
        MethodBeat.i(67024);
        FirstUsedResponse fetchCachedSettings = fetchCachedSettings(i, str);
        MethodBeat.o(67024);
        return fetchCachedSettings;
    }

    public FirstUsedGetRequest(Context context) {
        super(context);
    }

    protected FirstUsedResponse fetchSettings(int i, String str) {
        MethodBeat.i(67021);
        Logger.debug("tester \u83b7\u53d6\u8bbe\u7f6e", str);
        FirstUsedResponse firstUsedResponse = (FirstUsedResponse) new FirstUsedResponse().parse(str);
        MethodBeat.o(67021);
        return firstUsedResponse;
    }

    protected FirstUsedResponse fetchCachedSettings(int i, String str) {
        MethodBeat.i(67022);
        FirstUsedResponse firstUsedResponse = (FirstUsedResponse) new FirstUsedResponse().parse(str);
        MethodBeat.o(67022);
        return firstUsedResponse;
    }
}
