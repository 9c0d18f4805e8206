package com.melverel.cloudoffice.UI.Message.reply;

import android.content.Context;
import android.os.Handler;

import com.melverel.cloudoffice.UI.Message.Model.BaseMessage;

/**
 * Sends pictures already held remotely through a plain reply, with no upload step.
 */
public class MsgReplyDiskPicture extends MsgReply {
    public MsgReplyDiskPicture(Handler handler, Context context) {
        super(handler, context);
    }

    @Override
    public void send(BaseMessage message) {
        chatController.replyMessage(message);
    }
}
