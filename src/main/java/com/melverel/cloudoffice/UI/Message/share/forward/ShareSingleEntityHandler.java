package com.melverel.cloudoffice.UI.Message.share.forward;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.MessageCard;
import com.melverel.cloudoffice.UI.Message.entity.TaggedText;
import com.melverel.cloudoffice.UI.Message.service.ShareMsgService;

import java.util.ArrayList;

/**
 * 卡片分享处理
 */

public class ShareSingleEntityHandler extends ForwardHandler {

    public ShareSingleEntityHandler(Context context, int actionId) {
        super(context, actionId);
    }

    @Override
    public void forwardMessages(ArrayList<ShareItem> targetItems, Object data, TaggedText comment) {
        MethodBeat.i(62102);
        // data must be a MessageCard; type 1 marks the message as a card, and only the first
        // target receives it.
        MessageCard card = (MessageCard) data;

        message.setCard(card);
        message.setType(1);
        // With an empty comment no extra message is sent alongside the card.
        if (!TextUtils.isEmpty(comment.getText())) {
            extraMessage.setText(comment.getText());
            extraMessage.setFlagged(comment.isFlagged());
            ShareMsgService.startShareMsg(context, actionId, targetItems.get(0), message, extraMessage);
        } else {
            ShareMsgService.startShareMsg(context, actionId, targetItems.get(0), message, null);
        }
        MethodBeat.o(62102);
    }

}
