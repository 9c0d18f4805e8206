package com.melverel.cloudoffice.UI.Message.business;


import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.MessageListResponse;

/**
 * Fetches a message list; key and value go into every parsed MessageListResponse.
 */
public class ReplyTextTask extends MessageTask<MessageListResponse> {
    private String key;
    private String value;

    @Override
    protected Object parseFailureResponse(int state, String response) {
        MethodBeat.i(57020);
        MessageListResponse buildFailureResult = buildFailureResult(state, response);
        MethodBeat.o(57020);
        return buildFailureResult;
    }

    @Override
    protected Object parseError(int response, String responseString) {
        MethodBeat.i(57021);
        MessageListResponse buildSuccessResult = buildSuccessResult(response, responseString);
        MethodBeat.o(57021);
        return buildSuccessResult;
    }

    /**
     * name is stored as the key and gid as the value, in that order, for MessageListResponse.
     */
    public ReplyTextTask(RequestParams params, Context c, String name, String gid) {
        super(params, c);
        this.key = name;
        this.value = gid;
    }

    protected MessageListResponse buildSuccessResult(int statusCode, String responseString) {
        MethodBeat.i(57017);
        MessageListResponse localObj = (MessageListResponse) new MessageListResponse(this.key, this.value).parse(responseString);
        MethodBeat.o(57017);
        return localObj;
    }

    /**
     * Builds an unsuccessful response holding the status code and error text, with no parsing.
     */
    protected MessageListResponse buildFailureResult(int statusCode, String errorMessage) {
        MethodBeat.i(57018);
        MessageListResponse localObj = new MessageListResponse(false, statusCode, errorMessage);
        MethodBeat.o(57018);
        return localObj;
    }

    @Override
    public String detach() {
        MethodBeat.i(57019);
        String key = buildKey(new int[]{R.string.qj});
        MethodBeat.o(57019);
        return key;
    }


}
