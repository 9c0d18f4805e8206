package com.melverel.cloudoffice.UI.Message.builder2;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.MessageCard;
import com.melverel.cloudoffice.UI.Message.event.ShareInfo;

import org.json.JSONObject;

/**
 * Builds a type 1 share card with flag 0 from a ShareInfo; other data gives null.
 */
public class PlaceBuilder extends MessageBuilder {

    /**
     * 分享卡片消息构造器
     *
     * @param originId 所属组织Id
     * @param groupId  消息接收者Id
     */
    public PlaceBuilder(String originId, String groupId) {
        super(originId, groupId);
    }

    @Override
    public ChatMessage3 build(Object data) {
        MethodBeat.i(58556);
        if(data instanceof ShareInfo){
            ShareInfo info = (ShareInfo) data;
            //封装MessageCard
            MessageCard card = new MessageCard();
            card.setFlag(0);
            card.setCardTitle(info.getTitle());
            card.setCardValue(info.getPath());
            card.setCardContent(info.getContent());
            card.setCardSubtitle(info.getUrl());
            //封装cardContent
            JSONObject contentData = new JSONObject();
            // Overwrites the content from info with an empty JSON object, so the card content is
            // always "{}".
            card.setCardContent(contentData.toString());
            message.setCard(card);
            message.setMsgType(1);
            MethodBeat.o(58556);
            return message;
        }
        MethodBeat.o(58556);
        return null;
    }
}
