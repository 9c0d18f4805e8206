package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.MessageGroup;
import com.melverel.cloudoffice.UI.Message.api.response.ImageUrlResponse;
import com.melverel.a.http.RequestParams;

/**
 * 聊天记录
 */
public class GetMessageListBusiness extends TgroupBaseBusiness {
    /**
     * The group and keyword are handed to the response so parsing can use them. On failure they go
     * into the response too.
     */
    private MessageGroup group;
    private String keyword;

    @Override
    protected Object parseFailure(int statusCode, String rawResult) {
        MethodBeat.i(56987);
        ImageUrlResponse response = newMessageList(statusCode, rawResult);
        MethodBeat.o(56987);
        return response;
    }

    @Override
    protected Object parseError(int statusCode, String rawResult) {
        MethodBeat.i(56988);
        ImageUrlResponse response = parseMessageList(statusCode, rawResult);
        MethodBeat.o(56988);
        return response;
    }

    public GetMessageListBusiness(RequestParams params, Context context, MessageGroup group, String keyword) {
        super(params, context);
        this.group = group;
        this.keyword = keyword;
    }

    /**
     * The response is cast back from parse(), so parse has to return the same object or a subtype
     * of it.
     */
    protected ImageUrlResponse parseMessageList(int statusCode, String rawResult) {
        MethodBeat.i(56984);
        ImageUrlResponse response = (ImageUrlResponse) new ImageUrlResponse(keyword, group).parse(rawResult);
        MethodBeat.o(56984);
        return response;
    }

    /**
     * Failure path: the status code and raw body are carried through unparsed.
     */
    protected ImageUrlResponse newMessageList(int statusCode, String rawResult) {
        MethodBeat.i(56985);
        ImageUrlResponse response = new ImageUrlResponse(false, statusCode, rawResult, group, keyword);
        MethodBeat.o(56985);
        return response;
    }

    @Override
    public String detach() {
        MethodBeat.i(56986);
        String result = buildKey(R.string.mq);
        MethodBeat.o(56986);
        return result;
    }

}
