package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.EmptyResult;

public class SearchLoader extends TgroupBaseBusiness {

    public SearchLoader(Context context) {
        super(context);
        MethodBeat.i(57224);
        // Puts an entry with an empty key and empty value into the request parameters.
        params.put("", "");
        MethodBeat.o(57224);
    }

    protected EmptyResult buildEntity(int i, String str) {
        MethodBeat.i(57225);
        EmptyResult emptyResult = (EmptyResult) new EmptyResult().parse(str);
        MethodBeat.o(57225);
        return emptyResult;
    }

    /**
     * Failure result built from the code and message, with its first argument false.
     */
    protected EmptyResult createEntity(int i, String str) {
        MethodBeat.i(57226);
        EmptyResult emptyResult = new EmptyResult(false, i, str);
        MethodBeat.o(57226);
        return emptyResult;
    }

    @Override
    public String detach() {
        MethodBeat.i(57227);
        String key = buildKey(R.string.nn);
        MethodBeat.o(57227);
        return key;
    }

    @Override
    protected Object parseError(int i, String str) {
        MethodBeat.i(57229);
        EmptyResult entity = buildEntity(i, str);
        MethodBeat.o(57229);
        return entity;
    }

    @Override
    protected Object parseFailureResponse(int i, String str) {
        MethodBeat.i(57228);
        EmptyResult entity = createEntity(i, str);
        MethodBeat.o(57228);
        return entity;
    }

}
