package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.api.response.RecentContactResponse;
import com.melverel.a.http.RequestParams;

/**
 * 获取群组类表
 */

public class GetGroupMemberBusiness extends TgroupBaseBusiness {

    /**
     * This group id is handed to every response so its results can be tied to that group.
     */
    private String groupId;

    @Override
    protected Object parseFailure(int statusCode, String rawResult) {
        MethodBeat.i(57116);
        RecentContactResponse response = newGroupMember(statusCode, rawResult);
        MethodBeat.o(57116);
        return response;
    }

    @Override
    protected Object parseError(int statusCode, String rawResult) {
        MethodBeat.i(57117);
        RecentContactResponse response = parseGroupMember(statusCode, rawResult);
        MethodBeat.o(57117);
        return response;
    }

    public GetGroupMemberBusiness(RequestParams params, Context context, String gid, String groupId) {
        super(params, context, gid);
        this.groupId = groupId;
    }

    /**
     * The cast relies on parse returning the same RecentContactResponse that was created here.
     */
    protected RecentContactResponse parseGroupMember(int statusCode, String rawResult) {
        MethodBeat.i(57113);
        RecentContactResponse response = (RecentContactResponse) new RecentContactResponse(context, this.groupId).parse(rawResult);
        MethodBeat.o(57113);
        return response;
    }

    /**
     * Failure path: no parsing. The status code, raw body and group id are kept.
     */
    protected RecentContactResponse newGroupMember(int statusCode, String rawResult) {
        MethodBeat.i(57114);
        RecentContactResponse response = new RecentContactResponse(false, statusCode, rawResult, this.groupId);
        MethodBeat.o(57114);
        return response;
    }

    @Override
    public String detach() {
        MethodBeat.i(57115);
        String result = formatTitle(getView(), R.string.nz);
        MethodBeat.o(57115);
        return result;
    }

    private String view;

    public String getView() {
        return view;
    }

}
