package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.model.MessageListResponse;
import com.melverel.a.http.RequestParams;

/**
 * 获取聊天记录详情
 */

public class GetMessageDetailsBusiness extends TgroupBaseBusiness {

    /**
     * groupId and keyword stay null until toTestDomain and resolveHost are called. They are read
     * when parsing and when building the URL, so set them before the request runs.
     */
    private String groupId;
    private String keyword;

    @Override
    protected Object parseFailure(int statusCode, String rawResult) {
        MethodBeat.i(57479);
        MessageListResponse response = newDetails(statusCode, rawResult);
        MethodBeat.o(57479);
        return response;
    }

    @Override
    protected Object parseError(int statusCode, String rawResult) {
        MethodBeat.i(57480);
        MessageListResponse response = parseDetails(statusCode, rawResult);
        MethodBeat.o(57480);
        return response;
    }

    /**
     * Same retry and cache settings as the group message detail request: five attempts and a 500
     * cache timeout.
     */
    public GetMessageDetailsBusiness(RequestParams params, Context context, String gid) {
        super(params, context, gid);
        MethodBeat.i(57474);
        retryCount = 5;
        setCacheTimeout(500l);
        setCacheEnabled(true);
        MethodBeat.o(57474);

    }

    protected MessageListResponse parseDetails(int statusCode, String rawResult) {
        MethodBeat.i(57475);
        // The constant 1 is passed through to the response as it is.
        MessageListResponse response = new MessageListResponse(groupId, keyword, 1);
        response.parse(rawResult);
        // A message equal to this resource is reported to Bugly. The tag names the group message
        // class, and the text includes the full URL and raw body.
        if (response.getMessage().equals(getResString(R.string.c26))) {
            CrashReport.postCatchedException(new Throwable("GetGroupMessageDetailsBusiness url:" + detach() + " json=" + rawResult));
        }
        MethodBeat.o(57475);
        return response;
    }

    protected MessageListResponse newDetails(int statusCode, String rawResult) {
        MethodBeat.i(57476);
        MessageListResponse response = new MessageListResponse(false, statusCode, rawResult);
        MethodBeat.o(57476);
        return response;
    }

    public void toTestDomain(String groupId) {
        this.groupId = groupId;
    }

    public void resolveHost(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Overridden so that every key built here uses groupId as its header segment. If groupId is
     * null, that null is passed to buildHeaderUrl.
     */
    @Override
    public String buildKey(int... resIds) {
        MethodBeat.i(57477);
        String result = buildHeaderUrl(groupId, resIds);
        MethodBeat.o(57477);
        return result;
    }

    @Override
    public String detach() {
        MethodBeat.i(57478);
        String result = buildKey(R.string.bhk);
        MethodBeat.o(57478);
        return result;
    }

    private boolean cacheEnabled;
    private long cacheTimeout;
    public int retryCount;

}
