package com.melverel.cloudoffice.UI.Message.share.forward;

import android.content.Context;

import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.TaggedText;
import com.melverel.cloudoffice.UI.Message.presenter4.MessageSender;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;

import java.util.ArrayList;

/**
 * Base for all forward and share handlers; each instance carries its own pre-built message and
 * extra note.
 */
public abstract class ForwardHandler {
    protected ChatMessage3 extraMessage = new ChatMessage3();
    protected ChatMessage3 message = new ChatMessage3();

    protected MessageSender messageStore;
    public abstract void forwardMessages(ArrayList<ShareItem> items, Object object, TaggedText tagText);
    protected Context context;
    protected int actionId;
    public ForwardHandler(Context context, int actionId) {
        this.context = context;
        this.messageStore = new MessageSender(context);

        // The main message's id doubles as its local and client id.
        message.setMsgId(MessageUtils.generateMessageId());
        message.setLocalMsgId(message.getMsgId());
        message.setClientMsgId(message.getMsgId());

        extraMessage.setMsgId(MessageUtils.generateMessageId());
        extraMessage.setLocalMsgId(extraMessage.getMsgId());
        // The extra note's client id is taken from the main message, not from its own msg id, so
        // both share one client id.
        extraMessage.setClientMsgId(message.getMsgId());

        this.actionId = actionId;
    }
}
