package com.melverel.cloudoffice.UI.Message.business;

import com.melverel.cloudoffice.Base.http.HttpMethod;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.UpdateStatusResult;

/**
 * Loader with no request parameters of its own; its response parses into an UpdateStatusResult.
 */
public class ContactLoader extends TgroupBaseBusiness {

    public ContactLoader(Context context) {
        super(context);
    }

    protected UpdateStatusResult buildEntity(int i, String str) {
        MethodBeat.i(57381);
        UpdateStatusResult updateStatusResult = (UpdateStatusResult) new UpdateStatusResult().parse(str);
        MethodBeat.o(57381);
        return updateStatusResult;
    }

    protected UpdateStatusResult createEntity(int i, String str) {
        MethodBeat.i(57382);
        UpdateStatusResult updateStatusResult = new UpdateStatusResult(false, i, str);
        MethodBeat.o(57382);
        return updateStatusResult;
    }

    @Override
    public String detach() {
        MethodBeat.i(57383);
        String key = buildKey(R.string.il);
        MethodBeat.o(57383);
        return key;
    }

    /**
     * parseError hands the body to the parsing path and parseFailureResponse to the failure wrapper;
     * keep these pairings as they stand when editing.
     */
    @Override
    protected Object parseError(int i, String str) {
        MethodBeat.i(57385);
        UpdateStatusResult entity = buildEntity(i, str);
        MethodBeat.o(57385);
        return entity;
    }

    @Override
    protected Object parseFailureResponse(int i, String str) {
        MethodBeat.i(57384);
        UpdateStatusResult entity = createEntity(i, str);
        MethodBeat.o(57384);
        return entity;
    }

    private HttpMethod requestMethod;

    public void setRequestMethod(HttpMethod requestMethod) {
        this.requestMethod = requestMethod;
    }
}
