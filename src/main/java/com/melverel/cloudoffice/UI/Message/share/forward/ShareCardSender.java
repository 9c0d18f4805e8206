package com.melverel.cloudoffice.UI.Message.share.forward;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.MessageCard;
import com.melverel.cloudoffice.UI.Message.entity.TaggedText;
import com.melverel.cloudoffice.UI.Message.service.ShareMsgService;

import java.util.ArrayList;

/**
 * 发送群名片、好友名片
 */

public class ShareCardSender extends ForwardHandler {

    public ShareCardSender(Context context, int actionId) {
        super(context, actionId);
    }

    @Override
    public void forwardMessages(ArrayList<ShareItem> chats, Object objs, TaggedText replyMsg) {
        MethodBeat.i(62123);
        // objs must be a MessageCard; type 1 marks the message as a card.
        MessageCard msgCard = (MessageCard) objs;
        message.setCard(msgCard);
        message.setType(1);

        // Reply text that is not empty goes out as a second message with its @ ids. Otherwise only
        // the card is sent. replyMsg must not be null.
        if (!TextUtils.isEmpty(replyMsg.getText())) {
            extraMessage.setText(replyMsg.getText());//填写要分享的到文本正文
            extraMessage.setAtIds(replyMsg.getAtIds());//该条消息要@的人
            // Only the first selected chat receives the share.
            ShareMsgService.startShareMsg(context, actionId, chats.get(0), message, extraMessage);
        } else {
            ShareMsgService.startShareMsg(context, actionId, chats.get(0), message, null);
        }
        MethodBeat.o(62123);
    }
}
