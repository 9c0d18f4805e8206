package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.model.MessageListResponse;

/**
 * 请求群消息详情
 */
public class GroupMessageDetailBusiness extends TgroupBaseBusiness {


    private String detailGroupId;
    private String messageId;

    public GroupMessageDetailBusiness(RequestParams requestParams, Context context) {
        super(requestParams, context);
        MethodBeat.i(57240);
        // Up to five retries are allowed, and responses are cached with a timeout of 500.
        retryCount = 5;
        setCacheTimeout(500l);
        setCacheEnabled(true);
        MethodBeat.o(57240);
    }

    @Override
    public String getUrl() {
        MethodBeat.i(57243);
        String string = getTenantString(R.string.a84);
        MethodBeat.o(57243);
        return string;
    }

    @Override
    protected Object parseError(int statusCode, String response) {
        MethodBeat.i(57244);
        MessageListResponse object = createErrorDetail(statusCode, response);
        MethodBeat.o(57244);
        return object;
    }

    @Override
    protected Object parseSuccess(int statusCode, String response) {
        MethodBeat.i(57245);
        MessageListResponse object = parseDetail(statusCode, response);
        MethodBeat.o(57245);
        return object;
    }

    /**
     * The parser is built with the ids from the setters, so they must be set before the request
     * runs.
     */
    protected MessageListResponse parseDetail(int statusCode, String response) {
        MethodBeat.i(57241);
        MessageListResponse parser = new MessageListResponse(detailGroupId, messageId);
        parser.parse(response);
        // When the parsed message matches a given resource string, the URL and raw response are
        // reported to Bugly for diagnosis while the result is still returned.
        if (parser.getMessage().equals(getResString(R.string.c26))) {
            CrashReport.postCatchedException(new Throwable("GetGroupMessageDetailsBusiness url:" + getUrl() + " json=" + response));
        }
        MethodBeat.o(57241);
        return parser;
    }

    /**
     * The error result keeps the HTTP code and raw response as its code and message.
     */
    protected MessageListResponse createErrorDetail(int statusCode, String response) {
        MethodBeat.i(57242);
        MessageListResponse parser = new MessageListResponse(false, statusCode, response);
        MethodBeat.o(57242);
        return parser;
    }

    public void setGroupId(String groupId) {
        this.detailGroupId = groupId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    private boolean cacheEnabled;
    private long cacheTimeout;
    public int retryCount;
}
