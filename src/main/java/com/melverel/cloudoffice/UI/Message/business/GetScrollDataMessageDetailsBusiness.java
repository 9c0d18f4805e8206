package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.model.GroupMessageListResult;
import com.melverel.a.http.RequestParams;

/**
 * 获取群聊消息详情
 */

public class GetScrollDataMessageDetailsBusiness extends TgroupBaseBusiness {

    /**
     * Both fields are empty until the setters are called. Unlike the sibling class, buildKey here
     * uses keyword, not groupId.
     */
    private String groupId;
    private String keyword;

    @Override
    protected Object parseFailure(int statusCode, String rawResult) {
        MethodBeat.i(57096);
        GroupMessageListResult response = newScrollDetails(statusCode, rawResult);
        MethodBeat.o(57096);
        return response;
    }

    @Override
    protected Object parseError(int statusCode, String rawResult) {
        MethodBeat.i(57097);
        GroupMessageListResult response = parseScrollDetails(statusCode, rawResult);
        MethodBeat.o(57097);
        return response;
    }

    public void toTestDomain(String groupId) {
        this.groupId = groupId;
    }

    public void resolveHost(String keyword) {
        this.keyword = keyword;
    }

    public GetScrollDataMessageDetailsBusiness(RequestParams params, Context context, String gid) {
        super(params, context, gid);
    }

    protected GroupMessageListResult parseScrollDetails(int statusCode, String rawResult) {
        MethodBeat.i(57092);
        // The response is built with keyword first and groupId second, and its type is set before
        // parse runs.
        GroupMessageListResult response = new GroupMessageListResult(keyword, groupId);
        response.setType(1);
        response.parse(rawResult);
        // On a match, this only writes a Bugly log line under the MessageDetailBusiness tag.
        // Nothing is reported as an exception.
        if (response.getMessage().equals(getResString(R.string.c26))) {
            BuglyLog.d(GetScrollDataMessageDetailsBusiness.class.getSimpleName(), "GetScrollDataMessageDetailsBusiness url:" + detach() + " json=" + rawResult);
        }
        MethodBeat.o(57092);
        return response;
    }

    protected GroupMessageListResult newScrollDetails(int statusCode, String rawResult) {
        MethodBeat.i(57093);
        GroupMessageListResult response = new GroupMessageListResult(false, statusCode, rawResult);
        MethodBeat.o(57093);
        return response;
    }


    /**
     * The keyword becomes the header segment of the URL, so resolveHost has to run before the
     * request.
     */
    @Override
    public String buildKey(int... resIds) {
        MethodBeat.i(57094);
        String result = buildHeaderUrl(keyword, resIds);
        MethodBeat.o(57094);
        return result;
    }

    @Override
    public String detach() {
        MethodBeat.i(57095);
        String result = buildKey(R.string.bhk);
        MethodBeat.o(57095);
        return result;
    }

    private String cursor;
    private String messageId;

    public void setCursor(String cursor) {
        this.cursor = cursor;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

}
