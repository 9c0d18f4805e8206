package com.melverel.cloudoffice.UI.Me.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.JsonApiTask;
import com.melverel.cloudoffice.Base.PresenterListener;
import com.melverel.cloudoffice.Base.response.StateResponse;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.CardDetailFactoryProvider;

import org.json.JSONException;

/**
 * Lists CardDetailFactoryProvider entries; the label passed in is formatted into the request URL.
 */
public class MeEntityListRequest extends JsonApiTask {
    private String label;

    @Override
    public StateResponse parseJson(int i, String response) throws JSONException {
        MethodBeat.i(77104);
        CardDetailFactoryProvider parseEntity = parseEntity(i, response);
        MethodBeat.o(77104);
        return parseEntity;
    }

    public MeEntityListRequest(RequestParams requestParams, Context context, int i, PresenterListener presenterListener, String label) {
        super(requestParams, context, i, presenterListener);
        this.label = label;
    }

    public CardDetailFactoryProvider parseEntity(int i, String response) throws JSONException {
        MethodBeat.i(77102);
        // parse's return value is cast, so it must be a CardDetailFactoryProvider or this
        // throws ClassCastException.
        CardDetailFactoryProvider cardDetailFactoryProvider = (CardDetailFactoryProvider) new CardDetailFactoryProvider().parse(response);
        MethodBeat.o(77102);
        return cardDetailFactoryProvider;
    }

    @Override
    public String detach() {
        MethodBeat.i(77103);
        // The URL comes from formatting the label into the R.string.n8 template.
        String url = formatResString(R.string.n8, this.label);
        MethodBeat.o(77103);
        return url;
    }
}
