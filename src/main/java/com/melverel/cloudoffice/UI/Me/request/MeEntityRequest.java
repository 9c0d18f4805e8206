package com.melverel.cloudoffice.UI.Me.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.ListPresenter;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.CountResponse;

/**
 * Fetches a CountResponse with a GET; parsing and error handling are split into the two methods
 * below.
 */
public class MeEntityRequest extends ListPresenter {
    @Override
    protected Object parseError(int i, String response) {
        MethodBeat.i(77378);
        CountResponse parseJsonResponse = parseJsonResponse(i, response);
        MethodBeat.o(77378);
        return parseJsonResponse;
    }

    @Override
    protected Object parseFailureResponse(int i, String message) {
        MethodBeat.i(77377);
        CountResponse createEntity = createEntity(i, message);
        MethodBeat.o(77377);
        return createEntity;
    }

    public MeEntityRequest(Context context) {
        super(context);
    }

    protected CountResponse parseJsonResponse(int i, String response) {
        MethodBeat.i(77373);
        CountResponse countResponse = (CountResponse) new CountResponse().fromJson(response);
        MethodBeat.o(77373);
        return countResponse;
    }

    protected CountResponse createEntity(int i, String message) {
        MethodBeat.i(77374);
        // The false flag marks the result as failed so callers never see it as success.
        CountResponse countResponse = new CountResponse(false, i, message);
        MethodBeat.o(77374);
        return countResponse;
    }

    @Override
    public String detach() {
        MethodBeat.i(77375);
        // The URL is built from the attached view, so it should only be requested while a view is
        // attached.
        String url = buildUrl(getKey(), R.string.pr);
        MethodBeat.o(77375);
        return url;
    }

    public void prepareRequest() {
        MethodBeat.i(77376);
        super.executeRequest(HttpMethod.Get);
        MethodBeat.o(77376);
    }
}
