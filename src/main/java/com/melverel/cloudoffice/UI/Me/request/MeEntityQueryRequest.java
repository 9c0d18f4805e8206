package com.melverel.cloudoffice.UI.Me.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.JsonApiTask;
import com.melverel.cloudoffice.Base.PresenterListener;
import com.melverel.cloudoffice.Base.response.StateResponse;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.ResultLoader;

import org.json.JSONException;

/**
 * Queries a ResultLoader; the label passed in is formatted into the request URL.
 */
public class MeEntityQueryRequest extends JsonApiTask {
    private String label;

    @Override
    public StateResponse parseJson(int i, String response) throws JSONException {
        MethodBeat.i(77386);
        ResultLoader parseEntity = parseEntity(i, response);
        MethodBeat.o(77386);
        return parseEntity;
    }

    public MeEntityQueryRequest(RequestParams requestParams, Context context, int i, PresenterListener presenterListener, String label) {
        super(requestParams, context, i, presenterListener);
        this.label = label;
    }

    public ResultLoader parseEntity(int i, String response) throws JSONException {
        MethodBeat.i(77384);
        // parse's return value is cast, so it must be a ResultLoader or this throws
        // ClassCastException.
        ResultLoader resultLoader = (ResultLoader) new ResultLoader().parse(response);
        MethodBeat.o(77384);
        return resultLoader;
    }

    @Override
    public String detach() {
        MethodBeat.i(77385);
        // The URL comes from formatting the label into the R.string.nb template.
        String url = formatString(this.label, R.string.nb);
        MethodBeat.o(77385);
        return url;
    }
}
