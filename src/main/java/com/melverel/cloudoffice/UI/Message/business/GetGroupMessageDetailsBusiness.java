package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.FriendMidResponse;
import com.melverel.a.http.RequestParams;

/**
 * 获取群聊消息详情
 */

public class GetGroupMessageDetailsBusiness extends TgroupBaseBusiness {
    /**
     * groupId and messageId are only written here through toTestDomain and resolveHost. Nothing
     * shown reads them.
     */
    private String groupId;
    private String messageId;
    private boolean showFullDetail = false;

    @Override
    protected Object parseFailure(int statusCode, String rawResult) {
        MethodBeat.i(57320);
        FriendMidResponse response = newDetail(statusCode, rawResult);
        MethodBeat.o(57320);
        return response;
    }

    @Override
    protected Object parseError(int statusCode, String rawResult) {
        MethodBeat.i(57321);
        FriendMidResponse response = parseDetail(statusCode, rawResult);
        MethodBeat.o(57321);
        return response;
    }

    /**
     * Fails over up to five times. Results are cached for 500 time units, so a repeat call within
     * that window can be answered from the cache.
     */
    public GetGroupMessageDetailsBusiness(RequestParams params, Context context, boolean showFullDetail) {
        super(params, context);
        MethodBeat.i(57316);
        retryCount = 5;
        setCacheTimeout(500l);
        setCacheEnabled(true);
        this.showFullDetail = showFullDetail;
        MethodBeat.o(57316);

    }

    protected FriendMidResponse parseDetail(int statusCode, String rawResult) {
        MethodBeat.i(57317);
        FriendMidResponse response = new FriendMidResponse();
        response.parse(rawResult);
        // getMessage is dereferenced with no null check. A message equal to this resource text is
        // reported to Bugly together with the request path and the full body, but the response is
        // still returned as usual.
        if (response.getMessage().equals(getResString(R.string.c26))) {
            CrashReport.postCatchedException(new Throwable("GetGroupMessageDetailsBusiness url:" + detach() + " json=" + rawResult));
        }
        MethodBeat.o(57317);
        return response;
    }

    protected FriendMidResponse newDetail(int statusCode, String rawResult) {
        MethodBeat.i(57318);
        FriendMidResponse response = new FriendMidResponse(false, statusCode, rawResult);
        MethodBeat.o(57318);
        return response;
    }

    public void toTestDomain(String groupId) {
        this.groupId = groupId;
    }

    public void resolveHost(String messageId) {
        this.messageId = messageId;
    }

    @Override
    public String detach() {
        MethodBeat.i(57319);
        // The showFullDetail flag chooses which of the two endpoint resources builds the key.
        String result = buildKey(showFullDetail ? R.string.a8g : R.string.a81);
        MethodBeat.o(57319);
        return result;
    }

    private boolean cacheEnabled;
    private long cacheTimeout;
    public int retryCount;

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }
}
