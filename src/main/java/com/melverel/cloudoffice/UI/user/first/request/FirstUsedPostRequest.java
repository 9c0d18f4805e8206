package com.melverel.cloudoffice.UI.user.first.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.ApiUrls;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.user.first.model.FirstUsedResponse;

/**
 * POST variant that submits first-used settings to the same endpoint the GET request reads.
 */
public class FirstUsedPostRequest extends RxHttpTask {
    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Post;
    }

    @Override
    public String detach() {
        MethodBeat.i(67018);
        String yunUrl = ApiUrls.getInstance().getYunUrl(R.string.m8);
        MethodBeat.o(67018);
        return yunUrl;
    }

    /**
     * The reply is parsed the same way as the GET reply, so one response model serves both
     * requests.
     */
    @Override
    protected Object onSuccess(int i, String str) {
        MethodBeat.i(67020);
        FirstUsedResponse fetchSettings = fetchSettings(i, str);
        MethodBeat.o(67020);
        return fetchSettings;
    }

    /**
     * As with the GET request, failures are parsed from the failure body rather than read from a
     * cache.
     */
    @Override
    protected Object onFailureResult(int i, String str) {
        MethodBeat.i(67019);
        FirstUsedResponse fetchCachedSettings = fetchCachedSettings(i, str);
        MethodBeat.o(67019);
        return fetchCachedSettings;
    }

    public FirstUsedPostRequest(Context context) {
        super(context);
    }

    protected FirstUsedResponse fetchSettings(int i, String str) {
        MethodBeat.i(67016);
        FirstUsedResponse firstUsedResponse = (FirstUsedResponse) new FirstUsedResponse().parse(str);
        MethodBeat.o(67016);
        return firstUsedResponse;
    }

    protected FirstUsedResponse fetchCachedSettings(int i, String str) {
        MethodBeat.i(67017);
        FirstUsedResponse firstUsedResponse = (FirstUsedResponse) new FirstUsedResponse().parse(str);
        MethodBeat.o(67017);
        return firstUsedResponse;
    }
}
