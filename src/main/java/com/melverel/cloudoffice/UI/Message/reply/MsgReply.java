package com.melverel.cloudoffice.UI.Message.reply;

import android.content.Context;
import android.os.Handler;

import com.melverel.cloudoffice.UI.Message.Model.BaseMessage;
import com.melverel.cloudoffice.UI.Message.controller.MsgChatController;

/**
 * Base for sending a built message. Each subclass picks the controller path that matches the
 * message kind.
 */
public abstract class MsgReply {
    protected MsgChatController chatController;
    protected Context context;


    public MsgReply(Handler handler, Context context) {
        // A fresh chat controller is made for every reply object. The handler goes unused here and
        // is kept by subclasses that need it.
        chatController = new MsgChatController(context);
        this.context = context;

    }

    public abstract void send(BaseMessage message);

}
