package com.melverel.cloudoffice.UI.Message.business;


import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.MessageListResponse;

/**
 * Fetches a message list with options; mode picks the endpoint, and enabled and level are copied
 * into the parsed response.
 */
public class ReplyOptionTask extends MessageTask<MessageListResponse> {
    private boolean enabled;
    private int level;
    private int mode;
    private String sourceKey;
    private String sourceLabel;

    @Override
    protected Object parseFailureResponse(int state, String response) {
        MethodBeat.i(57053);
        MessageListResponse buildFailureResult = buildFailureResult(state, response);
        MethodBeat.o(57053);
        return buildFailureResult;
    }

    @Override
    protected Object parseError(int response, String responseString) {
        MethodBeat.i(57054);
        MessageListResponse buildSuccessResult = buildSuccessResult(response, responseString);
        MethodBeat.o(57054);
        return buildSuccessResult;
    }

    public ReplyOptionTask(RequestParams params, Context c, String sourceKey2, String sourceLabel2) {
        super(params, c);
        this.sourceKey = sourceKey2;
        this.sourceLabel = sourceLabel2;
    }

    /**
     * Must be set before detach() is called, since it chooses the request key.
     */
    public void setMode(int mode2) {
        this.mode = mode2;
    }

    public void setLevel(int level2) {
        this.level = level2;
    }

    public void setEnabled(boolean enabled2) {
        this.enabled = enabled2;
    }

    /**
     * enabled and level are set before parse, so the parse can read or overwrite them.
     */
    protected MessageListResponse buildSuccessResult(int statusCode, String responseString) {
        MethodBeat.i(57050);
        MessageListResponse optionResponse = new MessageListResponse(this.sourceKey, this.sourceLabel);
        optionResponse.setEnabled(this.enabled);
        optionResponse.setLevel(this.level);
        MessageListResponse localObj = (MessageListResponse) optionResponse.parse(responseString);
        MethodBeat.o(57050);
        return localObj;
    }

    protected MessageListResponse buildFailureResult(int statusCode, String errorMessage) {
        MethodBeat.i(57051);
        MessageListResponse localObj = new MessageListResponse(false, statusCode, errorMessage);
        MethodBeat.o(57051);
        return localObj;
    }

    @Override
    public String detach() {
        MethodBeat.i(57052);
        // Only mode 1 uses the ql key; any other value, including the default 0, uses qk.
        if (this.mode == 1) {
            String key = buildKey(new int[]{R.string.ql});
            MethodBeat.o(57052);
            return key;
        }
        String key2 = buildKey(new int[]{R.string.qk});
        MethodBeat.o(57052);
        return key2;
    }


}
