package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.api.response.ContactRecentResponse;
import com.melverel.a.http.RequestParams;

/**
 * 获取群组类表
 */

public class GetGroupListBusiness extends TgroupBaseBusiness {
    /**
     * This class holds no state of its own. The gid passed to the base class is the only scope for
     * the request.
     */
    @Override
    protected Object parseFailure(int statusCode, String rawResult) {
        MethodBeat.i(56950);
        ContactRecentResponse response = newGroupList(statusCode, rawResult);
        MethodBeat.o(56950);
        return response;
    }

    @Override
    protected Object parseError(int statusCode, String rawResult) {
        MethodBeat.i(56951);
        ContactRecentResponse response = parseGroupList(statusCode, rawResult);
        MethodBeat.o(56951);
        return response;
    }

    public GetGroupListBusiness(RequestParams params, Context context, String gid) {
        super(params, context, gid);
    }

    /**
     * The cast relies on parse returning the same ContactRecentResponse that was created here.
     */
    protected ContactRecentResponse parseGroupList(int statusCode, String rawResult) {
        MethodBeat.i(56947);
        ContactRecentResponse response = (ContactRecentResponse) new ContactRecentResponse().parse(rawResult);
        MethodBeat.o(56947);
        return response;
    }

    /**
     * Failure path: the response is marked unsuccessful and keeps the raw body so it can be
     * inspected.
     */
    protected ContactRecentResponse newGroupList(int statusCode, String rawResult) {
        MethodBeat.i(56948);
        ContactRecentResponse response = new ContactRecentResponse(false, statusCode, rawResult);
        MethodBeat.o(56948);
        return response;
    }

    @Override
    public String detach() {
        MethodBeat.i(56949);
        String result = formatTitle(getView(), R.string.ny);
        MethodBeat.o(56949);
        return result;
    }

    private String view;

    public String getView() {
        return view;
    }
}
