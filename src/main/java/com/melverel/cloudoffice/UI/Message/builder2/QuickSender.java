package com.melverel.cloudoffice.UI.Message.builder2;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;

/**
 * Sends with sendVoiceReply, so the message should carry voice data.
 */
public class QuickSender extends SenderBase {
    /**
     * 语音消息发送器
     *
     * @param context 当前上下文
     */
    public QuickSender(Context context) {
        super(context);
    }

    @Override
    public void send(ChatMessage3 message) {
        MethodBeat.i(58592);
        sender.sendVoiceReply(message);
        MethodBeat.o(58592);
    }
}
