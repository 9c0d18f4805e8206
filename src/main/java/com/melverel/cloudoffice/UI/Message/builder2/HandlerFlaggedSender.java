package com.melverel.cloudoffice.UI.Message.builder2;

import android.content.Context;
import android.os.Handler;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.presenter4.UploadTaskManager;

/**
 * Queues messages on the shared UploadTaskManager with a flag; plain send passes false.
 */
public class HandlerFlaggedSender extends SenderBase {

    protected Handler handler;
    private UploadTaskManager dispatcher;

    public HandlerFlaggedSender(Handler handler, Context context) {
        super(context);
        MethodBeat.i(58550);
        this.handler = handler;
        dispatcher = UploadTaskManager.getInstance();
        // Sets the handler on the single shared manager, replacing any handler set before.
        dispatcher.setHandler(handler);
        MethodBeat.o(58550);
    }

    @Override
    public void send(ChatMessage3 message) {
        MethodBeat.i(58551);
        sendWithFlag(message, false);
        MethodBeat.o(58551);
    }

    public void sendWithFlag(ChatMessage3 message, boolean flag) {
        MethodBeat.i(58552);
        dispatcher.addUpload(message, flag);
        MethodBeat.o(58552);
    }
}
