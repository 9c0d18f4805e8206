package com.melverel.cloudoffice.UI.Message.builder2;

import android.content.Context;

import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.presenter4.MessageSender;

/**
 * 消息发送基类
 */
public abstract class SenderBase {

    /**
     * Subclasses may replace this sender in their constructor.
     */
    protected MessageSender sender;
    protected Context context;

    public SenderBase(Context context) {
        this.sender = new MessageSender(context);
        this.context = context;
    }

    public abstract void  send(ChatMessage3 message);
}
