package com.melverel.cloudoffice.UI.Message.reply;

import android.content.Context;
import android.os.Handler;

import com.melverel.cloudoffice.UI.Message.Model.BaseMessage;

/**
 * Voice messages go through the controller's separate voice reply path.
 */
public class MsgReplyVoice extends MsgReply {
    public MsgReplyVoice(Handler handler, Context context) {
        super(handler, context);
    }

    @Override
    public void send(BaseMessage message) {
        chatController.replyVoiceMessage(message);
    }
}
