package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.MessageListResult;

/**
 * 获取应用集合
 */

public class GetBusinessListBusiness extends TgroupBaseBusiness {
    /**
     * Chooses between two list endpoints in detach.
     */
    private boolean showAll;

    @Override
    protected Object parseFailure(int statusCode, String rawResult) {
        MethodBeat.i(57465);
        MessageListResult response = newList(statusCode, rawResult);
        MethodBeat.o(57465);
        return response;
    }

    @Override
    protected Object parseError(int statusCode, String rawResult) {
        MethodBeat.i(57466);
        MessageListResult response = parseList(statusCode, rawResult);
        MethodBeat.o(57466);
        return response;
    }

    public GetBusinessListBusiness(Context context, boolean showAll) {
        super(context);
        this.showAll = showAll;
    }


    /**
     * Success path: the body is parsed into a new result. The cast relies on parse returning that
     * result.
     */
    protected MessageListResult parseList(int statusCode, String rawResult) {
        MethodBeat.i(57462);
        MessageListResult result = (MessageListResult) new MessageListResult().parse(rawResult);
        MethodBeat.o(57462);
        return result;
    }

    /**
     * Failure path: the result is marked unsuccessful and keeps the status code and raw body.
     */
    protected MessageListResult newList(int statusCode, String rawResult) {
        MethodBeat.i(57463);
        MessageListResult result = new MessageListResult(false, statusCode, rawResult);
        MethodBeat.o(57463);
        return result;
    }

    @Override
    public String detach() {
        MethodBeat.i(57464);
        String result = buildKey(showAll ? R.string.me : R.string.md);
        MethodBeat.o(57464);
        return result;
    }

}
