package com.melverel.cloudoffice.UI.Message.builder2;

import android.content.Context;
import android.os.Handler;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.presenter4.UploadTaskManager;

/**
 * Hands each message to the shared UploadTaskManager instead of sending it directly.
 */
public class HandlerSender extends SenderBase{

    private UploadTaskManager dispatcher;
    /**
     * 带回调处理的消息发送器
     *
     * @param context 当前上下文
     */
    public HandlerSender(Handler handler, Context context) {
        super(context);
        MethodBeat.i(58583);
        dispatcher = UploadTaskManager.getInstance();
        // The manager is a single instance, so this handler replaces the one set by any earlier
        // sender.
        dispatcher.setHandler(handler);
        MethodBeat.o(58583);
    }

    @Override
    public void send(ChatMessage3 message) {
        MethodBeat.i(58584);
        dispatcher.addUpload(message);
        MethodBeat.o(58584);
    }
}
