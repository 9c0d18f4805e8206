package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.InviteInfo;
import com.melverel.cloudoffice.UI.Message.model.InviteListResponse;

/**
 * 获取群成员列表business
 */
public class GroupMemberListBusiness extends TgroupBaseBusiness {

    public GroupMemberListBusiness(RequestParams params, Context context, String groupId) {
        super(params, context, groupId);
        this.groupId = groupId;
    }

    @Override
    public String getUrl() {
        MethodBeat.i(57450);
        String string = getTenantString(R.string.nt);
        MethodBeat.o(57450);
        return string;
    }

    @Override
    protected Object parseError(int statusCode, String response) {
        MethodBeat.i(57451);
        InviteListResponse object = createMemberResult(statusCode, response);
        MethodBeat.o(57451);
        return object;
    }

    @Override
    protected Object parseSuccess(int statusCode, String response) {
        MethodBeat.i(57452);
        InviteListResponse parser = sendMemberRequest(statusCode, response);
        MethodBeat.o(57452);
        return parser;
    }

    /**
     * Parses the member list, then starts a detail request for members not yet invited.
     */
    protected InviteListResponse sendMemberRequest(int statusCode, String response) {
        MethodBeat.i(57448);
        InviteListResponse parser = new InviteListResponse();
        parser.parse(response);
        StringBuilder stringBuilder = new StringBuilder("");
        // User ids of members that are not invited are joined with commas, each followed by a
        // comma.
        for (InviteInfo inviteInfo : parser.getInvites()) {
            if (!inviteInfo.isInvited()) {
                stringBuilder.append(inviteInfo.getUserId());
                stringBuilder.append(",");
            }
        }
        // No detail request is sent when every member is invited or the list is empty.
        if (!TextUtils.isEmpty(stringBuilder.toString())) {
            // Drops the trailing comma; for ids 12 and 34 the string "12,34," becomes "12,34".
            stringBuilder.deleteCharAt(stringBuilder.toString().length() - 1);
            RequestParams requestParams = new RequestParams();
            requestParams.put("uids", stringBuilder.toString());
            // The detail request shares this parser, so the returned object can be filled in after
            // this method returns.
            GroupMemberDetailBusiness memberDetailBusiness = new GroupMemberDetailBusiness(requestParams, context, groupId, parser);
            // The list result is returned at once, without waiting for the detail request.
            memberDetailBusiness.execute(HttpMethod.Get);
        }
        MethodBeat.o(57448);
        return parser;
    }

    protected InviteListResponse createMemberResult(int statusCode, String response) {
        MethodBeat.i(57449);
        InviteListResponse parser = new InviteListResponse();
        parser.setCode(statusCode);
        parser.setMessage(response);
        MethodBeat.o(57449);
        return parser;
    }

    public String groupId;
}
