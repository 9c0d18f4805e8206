package com.melverel.cloudoffice.UI.Message.share.forward;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.MessageCard;
import com.melverel.cloudoffice.UI.Message.entity.TaggedText;
import com.melverel.cloudoffice.UI.Message.service.ShareMsgService;

import java.util.ArrayList;

public class ShareEntityHandler extends ForwardHandler {

    public ShareEntityHandler(Context context, int actionId) {
        super(context, actionId);
    }

    @Override
    public void forwardMessages(ArrayList<ShareItem> targetItems, Object data, TaggedText comment) {
        MethodBeat.i(62105);
        // data must be a MessageCard; type 1 marks the shared message as a card.
        MessageCard card = (MessageCard) data;
        message.setCard(card);
        message.setType(1);
        // A non-empty comment travels as the extra message next to the card; only the first target
        // is sent.
        if (!TextUtils.isEmpty(comment.getText())) {
            extraMessage.setText(comment.getText());
            extraMessage.setFlagged(comment.isFlagged());
            ShareMsgService.startShareMsg(context, actionId, targetItems.get(0), message, extraMessage);
        } else {
            ShareMsgService.startShareMsg(context, actionId, targetItems.get(0), message, null);
        }
        MethodBeat.o(62105);
    }

}
