package com.melverel.cloudoffice.UI.Me.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.New.ListPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.TextFlagResult;

/**
 * Request task that maps success bodies and failures into TextFlagResult.
 */
public class ListLoader extends ListPresenter {
    @Override
    protected Object parseFailureResponse(int flag, String json) {
        MethodBeat.i(77060);
        TextFlagResult result = buildError(flag, json);
        MethodBeat.o(77060);
        return result;
    }

    @Override
    protected Object parseSuccessResponse(int flag, String json) {
        MethodBeat.i(77061);
        TextFlagResult result = parseJson(flag, json);
        MethodBeat.o(77061);
        return result;
    }

    public ListLoader(RequestParams params, Context context) {
        super(params, context);

    }

    protected TextFlagResult parseJson(int flag, String json) {
        MethodBeat.i(77057);
        TextFlagResult result = new TextFlagResult();
        result.parse(json);
        MethodBeat.o(77057);
        return result;
    }

    /**
     * On failure the json argument carries the error message, stored with the code so callers can
     * tell failure from a parsed success.
     */
    protected TextFlagResult buildError(int flag, String json) {
        MethodBeat.i(77058);
        TextFlagResult result = new TextFlagResult();
        result.setCode(flag);
        result.setMessage(json);
        MethodBeat.o(77058);
        return result;
    }


    @Override
    public String detach() {
        MethodBeat.i(77059);
        String result = buildKey(new int[]{R.string.n3});
        MethodBeat.o(77059);
        return result;
    }


}
