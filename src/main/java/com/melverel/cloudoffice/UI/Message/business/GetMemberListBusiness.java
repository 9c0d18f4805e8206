package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.api.response.RecentContactResponse;
import com.melverel.a.http.RequestParams;

/**
 * 获得成员列表
 */

public class GetMemberListBusiness extends TgroupBaseBusiness {
    /**
     * This is the local group id handed to the response, not the gid passed to the base class.
     */
    private String groupId;

    @Override
    protected Object parseFailure(int statusCode, String rawResult) {
        MethodBeat.i(57502);

        RecentContactResponse response = newMemberList(statusCode, rawResult);
        MethodBeat.o(57502);
        return response;
    }

    @Override
    protected Object parseError(int statusCode, String rawResult) {
        MethodBeat.i(57503);
        RecentContactResponse response = parseMemberList(statusCode, rawResult);
        MethodBeat.o(57503);
        return response;
    }

    public GetMemberListBusiness(RequestParams params, Context context, String gid, String groupId) {
        super(params, context, gid);
        this.view = gid;
        this.groupId = groupId;
    }

    /**
     * Unlike the failure path, the success path also hands the response the Context.
     */
    protected RecentContactResponse parseMemberList(int statusCode, String rawResult) {
        MethodBeat.i(57499);
        RecentContactResponse response = (RecentContactResponse) new RecentContactResponse(context, this.groupId).parse(rawResult);
        MethodBeat.o(57499);
        return response;
    }

    /**
     * The failed response still carries groupId, so a listener can tell which group's request
     * failed.
     */
    protected RecentContactResponse newMemberList(int statusCode, String rawResult) {
        MethodBeat.i(57500);
        RecentContactResponse response = new RecentContactResponse(false, statusCode, rawResult, this.groupId);
        MethodBeat.o(57500);
        return response;
    }

    @Override
    public String detach() {
        MethodBeat.i(57501);
        String result = formatTitle(getView(), R.string.j_);
        MethodBeat.o(57501);
        return result;
    }

    private String view;

    public String getView() {
        return view;
    }
}
