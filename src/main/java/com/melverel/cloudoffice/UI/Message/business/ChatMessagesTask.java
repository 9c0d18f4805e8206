package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.model.ReplyMsgResult;

import java.util.List;

/**
 * Group request task whose success and error results both wrap the same message list.
 */
public class ChatMessagesTask extends TgroupBaseBusiness<ReplyMsgResult> {

    private List<ChatMessage3> messages;

    public ChatMessagesTask(RequestParams requestParams, Context context, String gid, List<ChatMessage3> messages) {
        super(requestParams, context, gid);
        this.view = gid;
        this.messages = messages;
    }

    @Override
    protected Object createResult(int code, String responseString) {
        MethodBeat.i(57460);
        ReplyMsgResult entity = buildResult(code, responseString);
        MethodBeat.o(57460);
        return entity;
    }

    @Override
    protected Object createError(int code, String responseString) {
        MethodBeat.i(57461);
        ReplyMsgResult entity = buildError(code, responseString);
        MethodBeat.o(57461);
        return entity;
    }

    protected ReplyMsgResult buildError(int code, String responseString) {
        MethodBeat.i(57457);
        // The response body is parsed into a result that carries the original list.
        ReplyMsgResult entity = (ReplyMsgResult) new ReplyMsgResult(messages).parse(responseString);
        MethodBeat.o(57457);
        return entity;
    }

    protected ReplyMsgResult buildResult(int status, String responseString) {
        MethodBeat.i(57458);
        // The success result is built with a false first argument and the raw status and response.
        ReplyMsgResult entity = new ReplyMsgResult(false, status, responseString, messages);
        MethodBeat.o(57458);
        return entity;
    }

    @Override
    public String getTitle() {
        MethodBeat.i(57459);
        String string = formatTitle(getView(), new int[]{R.string.h7});
        MethodBeat.o(57459);
        return string;
    }

    private String view;

    public String getView() {
        return view;
    }
}
