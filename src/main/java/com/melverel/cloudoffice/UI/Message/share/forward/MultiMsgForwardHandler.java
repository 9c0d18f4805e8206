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
 * Sends every message to the first share item as a list, appending the note as the last entry.
 */
public class MultiMsgForwardHandler extends ForwardHandler {
    public MultiMsgForwardHandler(Context context, int actionId) {
        super(context, actionId);
    }

    @Override
    public void forwardMessages(ArrayList<ShareItem> items, Object object, TaggedText taggedText) {
        MethodBeat.i(62111);
        ArrayList<ChatMessage3> messages = (ArrayList<ChatMessage3>) object;
        // An empty list sends nothing, even when note text is present.
        if (messages.size() > 0) {

            for (ChatMessage3 obj : messages) {
                // Each message gets a new id so the copies do not collide with the originals.
                obj.setMsgId(MessageUtils.generateMessageId());
                obj.setLocalMsgId(obj.getMsgId());
            }
            if (!TextUtils.isEmpty(taggedText.getText())) {
                extraMessage.setContent(taggedText.getText());
                extraMessage.setFlagged(taggedText.isFlagged());
                // This adds the note to the caller's list, so the caller sees one extra entry
                // afterwards.
                messages.add(extraMessage);
            }

            ShareMsgService.startShareList(context, actionId, items.get(0), messages);
        }
        MethodBeat.o(62111);
    }
}
