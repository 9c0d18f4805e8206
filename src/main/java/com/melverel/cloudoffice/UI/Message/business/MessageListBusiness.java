package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.model.MessageListResult;

/**
 * Loads one page of a contact's messages (the same list request as GetMessageListBusiness and
 * MessageListTask); the type set here is passed to the parsed result.
 */
public class MessageListBusiness extends TgroupBaseBusiness<MessageListResult> {

    private String userId;
    private String host;

    public MessageListBusiness(RequestParams params, Context context, String userId, String host) {
        super(params, context, host);
        this.userId = userId;
        this.host = host;
    }

    private int type;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected Object parseFailure(int statusCode, String rawResult) {
        return new MessageListResult(false, statusCode, rawResult);
    }

    @Override
    protected Object parseError(int statusCode, String rawResult) {
        MessageListResult result = new MessageListResult(host, userId, type);
        result.parse(rawResult);
        return result;
    }

    /**
     * Every key built here uses the host as its header segment, like the message detail request.
     */
    @Override
    public String buildKey(int... resIds) {
        return buildHeaderUrl(host, resIds);
    }

    @Override
    public String detach() {
        return buildKey(R.string.mq);
    }

}
