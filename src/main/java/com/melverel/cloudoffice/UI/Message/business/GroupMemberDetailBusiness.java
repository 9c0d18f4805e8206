package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.ResultPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.model.InviteListResponse;
import com.melverel.cloudoffice.UI.Message.model.InviteUserInfoParser;

/**
 * 获取群用户详细信息
 */
public class GroupMemberDetailBusiness extends ResultPresenter {

    /**
     * The group id picks the URL, and the given list response is passed to each parser this class
     * builds.
     */
    private String groupId;
    private InviteListResponse detailModel;


    public GroupMemberDetailBusiness(RequestParams requestParams, Context context, String groupId, InviteListResponse detailModel) {
        super(requestParams, context);
        this.groupId = groupId;
        this.detailModel = detailModel;
    }

    @Override
    public String getUrl() {
        MethodBeat.i(57200);
        String string = getGroupString(groupId, new int[]{R.string.jj});
        MethodBeat.o(57200);
        return string;
    }

    @Override
    protected Object onError(int statusCode, String response) {
        MethodBeat.i(57201);
        InviteUserInfoParser o = parseCodeMessage(statusCode, response);
        MethodBeat.o(57201);
        return o;
    }

    @Override
    protected Object onSuccess(int statusCode, String response) {
        MethodBeat.i(57202);
        InviteUserInfoParser o = parseDetailResponse(statusCode, response);
        MethodBeat.o(57202);
        return o;
    }

    /**
     * The parser is built on the shared list response, so parsed details belong to the same object
     * the list request returned.
     */
    protected InviteUserInfoParser parseDetailResponse(int statusCode, String response) {
        MethodBeat.i(57198);
        InviteUserInfoParser detailParser = new InviteUserInfoParser(detailModel);
        detailParser.parse(response);
        MethodBeat.o(57198);
        return detailParser;
    }

    /**
     * On error the HTTP code and raw response are stored on a parser tied to the same shared
     * response.
     */
    protected InviteUserInfoParser parseCodeMessage(int statusCode, String response) {
        MethodBeat.i(57199);
        InviteUserInfoParser detailParser = new InviteUserInfoParser(detailModel);
        detailParser.setCode(statusCode);
        detailParser.setMessage(response);
        MethodBeat.o(57199);
        return detailParser;
    }

}
