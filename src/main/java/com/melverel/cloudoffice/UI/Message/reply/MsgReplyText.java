package com.melverel.cloudoffice.UI.Message.reply;

import android.content.Context;
import android.os.Handler;

import com.melverel.cloudoffice.UI.Message.Model.BaseMessage;

/**
 * Sends text through the chat controller's standard reply.
 */
public class MsgReplyText extends MsgReply {
    public MsgReplyText(Handler handler, Context context) {
        super(handler, context);
    }


    @Override
    public void send(BaseMessage message) {
        chatController.replyMessage(message);
    }
}
