package com.melverel.cloudoffice.UI.Message.share.forward;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.TaggedText;
import com.melverel.cloudoffice.UI.Message.service.ShareMsgService;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;

import java.util.ArrayList;

/**
 * Sends only the first message of the list, under a freshly generated id, to the first share item.
 */
public class SingleMsgForwardHandler extends ForwardHandler {
    public SingleMsgForwardHandler(Context context, int actionId) {
        super(context, actionId);
    }

    @Override
    public void forwardMessages(ArrayList<ShareItem> items, Object object, TaggedText taggedText) {
        MethodBeat.i(62114);
        ArrayList<ChatMessage3> messages = (ArrayList<ChatMessage3>) object;

        // All messages get new ids even though only the first is sent.
        for (ChatMessage3 obj : messages) {
            obj.setMsgId(MessageUtils.generateMessageId());
            obj.setLocalMsgId(obj.getMsgId());
        }

        if (!TextUtils.isEmpty(taggedText.getText())) {
            extraMessage.setContent(taggedText.getText());
            extraMessage.setFlagged(taggedText.isFlagged());
            // An empty list throws IndexOutOfBoundsException here.
            ShareMsgService.startShareMsg(context, actionId, items.get(0), messages.get(0), extraMessage);
        } else {
            ShareMsgService.startShareMsg(context, actionId, items.get(0), messages.get(0), null);
        }
        MethodBeat.o(62114);
    }
}
